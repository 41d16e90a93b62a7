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

	@Test
	public void previousAndNextWrapAtBothEndsAndSaveThePosition() throws Exception {
		activity.findViewById(R.id.button1).performClick();
		assertShows(4000);
		assertEquals("4000", saved());
		activity.findViewById(R.id.button2).performClick();
		assertShows(1);
		activity.findViewById(R.id.button2).performClick();
		assertShows(2);
		assertEquals("2", saved());
	}

	@Test
	public void positionSurvivesARestart() throws Exception {
		activity.findViewById(R.id.button1).performClick();
		activity = Robolectric.setupActivity(joke5joke_Smile.class);
		assertShows(4000);
	}

	private String saved() throws Exception {
		try (InputStream in = activity.openFileInput("current4.txt")) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
