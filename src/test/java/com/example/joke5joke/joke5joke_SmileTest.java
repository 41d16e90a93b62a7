/*
 * Drives the joke activity through Robolectric by clicking its buttons and menu items. Each test
 * then checks the shown joke against its bundled asset, the "n/4000" counter, the position saved
 * to a private file, or the share intent or toast that results. JUnit makes a new instance per
 * test, so each test starts from a freshly set-up activity. Shared text is read back from the
 * chooser intent that the stub share service starts.
 */
package com.example.joke5joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class joke5joke_SmileTest {
	/**
	 * This is the text the app appends after the joke when it shares; the share tests compare
	 * against joke text plus this suffix.
	 */
	private static final String SOURCE = "\n来自app:\nhttp://zhushou.360.cn/detail/index/soft_id/216094?recrefer=SE_D_%E7%AC%91%E5%90%A7%E7%AC%91%E8%AF%9D";
	private joke5joke_Smile activity = Robolectric.setupActivity(joke5joke_Smile.class);

	/**
	 * The joke view must match asset raw/n.txt decoded as UTF-8, and the counter view must read n
	 * followed by "/4000".
	 */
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
		// On joke 1, button1 steps back and wraps to the last joke, 4000. From there button2 wraps
		// forward to 1, and pressing it again reaches 2.
		activity.findViewById(R.id.button1).performClick();
		assertShows(4000);
		// After each move the position is written as plain decimal text to current4.txt.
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
		// A second activity reads the position the first one saved, so it shows joke 4000 and not
		// joke 1.
		activity = Robolectric.setupActivity(joke5joke_Smile.class);
		assertShows(4000);
	}

	@Test
	public void shareViewSharesTheJokeShownAndLocksForOneSecond() throws Exception {
		View share = activity.findViewById(R.id.quick_share_xiao);
		activity.findViewById(R.id.button2).performClick();
		// The click moves to joke 2 first, so the check proves the current joke is shared and not
		// the first one.
		share.performClick();
		assertEquals(text(R.id.text) + SOURCE, sharedText());
		assertFalse(share.isClickable());
		// After 999 ms the view is still locked. One more millisecond makes a full 1000 ms, and it
		// is clickable again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertFalse(share.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(share.isClickable());
	}

	@Test
	public void menuSharesTheCurrentJoke() throws Exception {
		activity.findViewById(R.id.button1).performClick();
		// The item with id Menu.FIRST is the share entry.
		shadowOf(activity).clickMenuItem(Menu.FIRST);
		assertEquals(text(R.id.text) + SOURCE, sharedText());
	}

	@Test
	public void menuHelpShowsTheRulesAndOkCloses() {
		// A RoboMenu filled by onCreateOptionsMenu lets the test select item Menu.FIRST + 2, the
		// help entry, directly.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(activity.onOptionsItemSelected(menu.findItem(Menu.FIRST + 2)));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("搞笑漫画说明", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("免费赚积分"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The OK button dismisses the dialog through a message on the main looper, so the looper
		// must idle before isShowing turns false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Closing the help dialog must not start any activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void offerButtonsOpenTheirWalls() {
		activity.findViewById(R.id.offer).performClick();
		// Each offer button's result is read from the latest toast, whose text names the wall it
		// opened.
		assertEquals("有米积分墙", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.offer1).performClick();
		assertEquals("点金积分墙", ShadowToast.getTextOfLatestToast());
	}

	private String sharedText() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and the joke text sits in
		// that inner intent's EXTRA_TEXT.
		return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
	}

	private String saved() throws Exception {
		try (InputStream in = activity.openFileInput("current4.txt")) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
