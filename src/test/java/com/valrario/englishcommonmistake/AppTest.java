/*
 * Robolectric tests that build the app's activities on the JVM and check, through real views and
 * Robolectric shadows, what a screen shows and what happens behind it: which activity a button
 * starts, which rows of the local English.db copy each list shows, what TextToSpeech speaks and
 * whether it is shut down, and how screens fail when that copy is blocked or broken. BUTTONS,
 * SCREENS and LISTS are parallel arrays matched by index, so an entry added to one needs its
 * partner in the others at the same position.
 */
package com.valrario.englishcommonmistake;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static final int[] BUTTONS = {R.id.open_general, R.id.open_meeting, R.id.open_interview,
            R.id.open_vowels, R.id.open_article, R.id.open_writing};
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(General.class,
            Meeting.class, Interview.class, Vowels.class, Article.class, Writing.class);
    private static final int[] LISTS = {R.id.general_list, R.id.meeting, R.id.interview, R.id.vowel,
            R.id.article, R.id.writing};

    @Test
    public void menuButtonOpensItsScreen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < BUTTONS.length; i++) {
            Button button = menu.findViewById(BUTTONS[i]);
            // Each button's label must equal the simple name of the class it opens, so the first
            // button must read General.
            assertEquals(SCREENS.get(i).getSimpleName(), button.getText().toString());
            button.performClick();
            // getNextStartedActivity removes the Intent it returns, so each pass sees only the one
            // its own click recorded; Robolectric records the start instead of launching the
            // activity.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(SCREENS.get(i).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void generalListsItsTable() {
        assertListsTable(General.class, R.id.general_list, "general");
    }

    @Test
    public void meetingListsItsTable() {
        // Table names are not always the class name in lower case: Meeting reads meetings and
        // Article reads articles.
        assertListsTable(Meeting.class, R.id.meeting, "meetings");
    }

    @Test
    public void interviewListsItsTable() {
        assertListsTable(Interview.class, R.id.interview, "interview");
    }

    @Test
    public void vowelsListsItsTable() {
        assertListsTable(Vowels.class, R.id.vowel, "vowels");
    }

    @Test
    public void articleListsItsTable() {
        assertListsTable(Article.class, R.id.article, "articles");
    }

    @Test
    public void writingListsItsTable() {
        assertListsTable(Writing.class, R.id.writing, "writing");
    }

    @Test
    public void speakerImagesSpeakTheirRowsTexts() {
        Vowels screen = Robolectric.buildActivity(Vowels.class).setup().get();
        ListView list = screen.findViewById(R.id.vowel);
        // Row 1 is built straight from the adapter, so speaking is checked on a row past the first
        // and no ListView layout pass is needed.
        View row = list.getAdapter().getView(1, null, list);
        // Taken after setup, so this is the engine the screen created, and the clicks below must
        // speak through it.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();

        row.findViewById(R.id.voice).performClick();
        // voice must speak textView1, the wrong form, and voice_right textView2, the right one.
        assertEquals(text(row, R.id.textView1), shadowOf(tts).getLastSpokenText());
        row.findViewById(R.id.voice_right).performClick();
        assertEquals(text(row, R.id.textView2), shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void everyScreenSpeaksThroughOneEngineThatItShutsDown() {
        for (int i = 0; i < SCREENS.size(); i++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(SCREENS.get(i)).setup();
            ListView list = controller.get().findViewById(LISTS[i]);
            list.getAdapter().getView(0, null, list);
            TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // Building a row a second time must not create a new TextToSpeech, so a screen that
            // made one engine per row would fail assertSame.
            list.getAdapter().getView(0, null, list);
            assertSame(SCREENS.get(i).getName(), engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
            // destroy drives the activity through pause, stop and destroy; by its end the same
            // engine must report shutdown.
            controller.destroy();
            assertTrue(SCREENS.get(i).getName(), shadowOf(engine).isShutdown());
        }
    }

    @Test
    public void everyScreenClosesWithAMessageWhenItsDatabaseCannotBeCopied() {
        for (Class<? extends Activity> screen : SCREENS) {
            File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), "English.db");
            // A directory named English.db where the copy belongs makes the copy fail; mkdir
            // returns false if that name already exists, which the delete at the end of the
            // previous pass rules out.
            assertTrue(local.mkdir());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // The screen must finish itself during setup and leave the database_error string as
            // the latest toast.
            assertTrue(screen.getName(), controller.get().isFinishing());
            assertEquals(controller.get().getString(R.string.database_error), ShadowToast.getTextOfLatestToast());
            controller.destroy();
            // delete removes the empty directory, so the next screen's pass starts with nothing
            // blocking the copy.
            assertTrue(local.delete());
        }
    }

    @Test
    public void backFinishesEveryScreen() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.back).performClick();
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }

    @Test
    public void everyScreenLoadsABannerIntoItsContainer() {
        for (Class<? extends Activity> screen : SCREENS) {
            LinearLayout container = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.banner_container);
            // Exactly one child, the banner; loadAd gives the stub AdView its grey background, so
            // a non-null background shows loadAd ran during setup.
            assertEquals(1, container.getChildCount());
            AdView banner = (AdView) container.getChildAt(0);
            assertTrue(screen.getName(), banner.getBackground() != null);
        }
    }

    @Test
    public void brokenLocalDatabaseIsReplacedAtLaunch() throws Exception {
        // The menu is launched here only to get a Context, its files dir and its assets.
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        File local = new File(menu.getFilesDir(), "English.db");
        // Overwrites the local copy with bytes that are not SQLite, so the General screen launched
        // next must replace it.
        Files.write(local.toPath(), "not a database".getBytes());

        assertListsTable(General.class, R.id.general_list, "general");
        try (InputStream bundled = menu.getAssets().open("sqlite/English.db")) {
            // After that launch the local file must match the sqlite/English.db asset byte for
            // byte.
            assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(local.toPath()));
        }

        // Built on the same files dir the screens use, so check_DB, delete_db and prepare_database
        // act on the file checked above.
        DataBaseHelper helper = new DataBaseHelper(menu, menu.getFilesDir().getAbsolutePath());
        assertTrue(helper.check_DB());
        helper.delete_db();
        assertFalse(helper.check_DB());
        // With check_DB going from false back to true, prepare_database must recreate the copy
        // when it is absent.
        helper.prepare_database();
        assertTrue(helper.check_DB());
    }

    /** Each list row shows its table row: textView1 the wrong text, textView2 the right one. */
    private static void assertListsTable(Class<? extends Activity> screen, int listId, String table) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView list = activity.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        // Read-only on the file the screen prepared during setup, so the views are compared with
        // what the app itself copied.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(activity.getFilesDir(), "English.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // table goes straight into the SQL text, so callers pass bare table names; column wrong
        // maps to textView1 and right to textView2.
        try (Cursor rows = db.rawQuery("SELECT wrong, right FROM " + table, null)) {
            // Requiring at least two rows keeps the position-by-position check meaningful; rows
            // and list positions are matched in query order, so the adapter must list rows in that
            // same order.
            assertTrue(rows.getCount() > 1);
            assertEquals(rows.getCount(), adapter.getCount());
            while (rows.moveToNext()) {
                View row = adapter.getView(rows.getPosition(), null, list);
                assertEquals(rows.getString(0), text(row, R.id.textView1));
                assertEquals(rows.getString(1), text(row, R.id.textView2));
            }
        } finally {
            // Closing in finally keeps a failed assertion from leaving the database open for later
            // tests.
            db.close();
        }
    }

    private static String text(View row, int id) {
        // A view with that id that is not a TextView throws ClassCastException, and a missing id
        // throws NullPointerException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
