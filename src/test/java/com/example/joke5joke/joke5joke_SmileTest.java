package com.example.joke5joke;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class joke5joke_SmileTest {
	private joke5joke_Smile activity = Robolectric.setupActivity(joke5joke_Smile.class);

	private void assertShows(int n) throws Exception {
		try (InputStream in = activity.getAssets().open("raw/" + n + ".txt")) {
			assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8), text(R.id.text));
		}
		assertEquals(n + "/4000", text(R.id.tetx2));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void firstLaunchShowsJokeOne() throws Exception {
		assertShows(1);
	}
}
