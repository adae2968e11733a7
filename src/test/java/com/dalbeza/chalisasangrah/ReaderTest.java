/*
 * Robolectric tests of the lyric readers ALA and ALA2. ALA is reached from a playing track or
 * built with no intent. Its static autoScrolling flag is checked across pause and resume on
 * nextButton, on leaving, and once scrolling reaches the end. ALA2 is opened from grid rows and
 * toggles its title and verse between the Devanagari and English texts.
 */
package com.dalbeza.chalisasangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReaderTest extends Device {
    @Test
    public void lyricsShowTrackTextAndAutoScrollThatPlayPausesAndResumes() throws Exception {
        MPA player = PlayerTest.openPlayer(2);
        run(1000);
        click(player, R.id.notification);
        ALA reader = next(player, ALA.class);
        assertEquals("माँ लक्ष्मी चालीसा", reader.titleView.getText().toString());
        assertTrue(reader.verseView.getText().toString().startsWith("पंक्ति 1"));
        assertSame(reader.typeface, reader.verseView.getTypeface());
        // Auto-scroll starts on open, so one second later scrollY has moved past 0.
        assertTrue(ALA.autoScrolling);
        run(1000);
        assertTrue(reader.scrollView.getScrollY() > 0);
        click(reader, R.id.nextButton);
        assertFalse(ALA.autoScrolling);
        int scrolled = reader.scrollView.getScrollY();
        run(1000);
        // While paused, one more second leaves scrollY unchanged. The next press resumes scrolling
        // beyond the saved value.
        assertEquals(scrolled, reader.scrollView.getScrollY());
        click(reader, R.id.nextButton);
        run(1000);
        assertTrue(reader.scrollView.getScrollY() > scrolled);
        click(reader, R.id.prevButton);
        assertTrue(reader.isFinishing());
        // The flag is static and outlives the activity, so leaving must clear it before the next
        // reader opens.
        assertFalse(ALA.autoScrolling);
    }

    @Test
    public void autoScrollStopsAtTheEndAndBackLeaves() throws Exception {
        ALA reader = Robolectric.buildActivity(ALA.class).setup().get();
        // A minute of looper time reaches the bottom, and scrolling stops by itself once the view
        // can't scroll further down.
        run(60000);
        assertFalse(ALA.autoScrolling);
        assertFalse(reader.scrollView.canScrollVertically(1));
        back(reader);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void aRowThatIsMissingKeepsTheLastTextRead() throws Exception {
        ALA reader = Robolectric.buildActivity(ALA.class).setup().get();
        // getTtlEnglish(31) is expected to return what row 5 returned just before, the text read
        // last.
        assertEquals("Maa Santoshi Chalisa", reader.dbHelper.getTtlEnglish(5));
        assertEquals("Maa Santoshi Chalisa", reader.dbHelper.getTtlEnglish(31));
    }

    @Test
    public void secondReaderTogglesLanguageAndLeaves() throws Exception {
        MA main = startMain();
        tap(main, 25);
        ALA2 reader = next(main, ALA2.class);
        assertEquals("पाठ 26", reader.titleView.getText().toString());
        click(reader, R.id.img_toggle_language);
        assertEquals("Text 26", reader.titleView.getText().toString());
        assertTrue(reader.verseView.getText().toString().startsWith("Line 1 of Text 26"));
        click(reader, R.id.img_toggle_language);
        assertEquals("पाठ 26", reader.titleView.getText().toString());
        click(reader, R.id.prevButton);
        assertTrue(reader.isFinishing());
        // Built with no intent, ALA2 must still start and leave on back.
        ALA2 again = Robolectric.buildActivity(ALA2.class).setup().get();
        back(again);
        assertTrue(again.isFinishing());
    }
}
