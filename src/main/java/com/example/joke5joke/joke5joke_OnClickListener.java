/*
 * Implements a click listener whose handler ignores every click it receives.
 */
package com.example.joke5joke;

import android.view.View;

public class joke5joke_OnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View arg0)
		{
		}

}
