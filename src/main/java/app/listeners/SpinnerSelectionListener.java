/*
 * Reacts to an item chosen in one of three player spinners or in a list popup, with the kind fixed
 * at construction deciding which. Kind 0 switches the background sound between none, the rain
 * player and the shruti player. Kind 1 first runs the disable step for the track in
 * MPA.currentTrack; then, if the chosen title's track is enabled, it prepares that track, makes it
 * current, shows its art and runs its disable step. Kind 2 sets the language flags that PlayerTask
 * reads to pick a title list. Kinds 0 to 2 match on the item's toString text and record the
 * matched option's index in a static MPA field.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.dalbeza.chalisasangrah.MPA;

import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.ListPopupWindow;

// Handles item selection for the player's spinners and list popups
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * A kind of 0 handles the sound spinner, 1 the track spinner and 2 the language spinner. Any
     * other value treats owner as a ListPopupWindow.
     */
    public final int kind;
    /**
     * owner is cast to MPA for kinds 0 to 2 and to ListPopupWindow otherwise. An owner of the wrong type
     * throws ClassCastException.
     */
    public final Object owner;

    public SpinnerSelectionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                MPA activity0 = (MPA) owner;
                // The item text is stored on the activity and then matched exactly, case included.
                // Text that matches none of the three options changes neither player and leaves
                // firstSpinnerPosition as it was.
                activity0.titleLabel = parent.getItemAtPosition(position).toString();

                if (activity0.titleLabel.equals("None")) {
                    if (activity0.rainPlayer != null && activity0.rainPlayer.isPlaying()) {
                        activity0.rainPlayer.pause();
                    }
                    if (activity0.shrutiPlayer != null && activity0.shrutiPlayer.isPlaying()) {
                        activity0.shrutiPlayer.pause();
                    }
                    // firstSpinnerPosition takes 0, 1 or 2 for None, Rain or Shruti. It is set
                    // from the matched text, not from the position argument.
                    MPA.firstSpinnerPosition = 0;
                } else if (activity0.titleLabel.equals("Rain")) {
                    // Rain and Shruti exclude each other: choosing one pauses the other if it is
                    // playing, then starts its own player. start() is called even if that player
                    // is already playing.
                    if (activity0.shrutiPlayer != null && activity0.shrutiPlayer.isPlaying()) {
                        activity0.shrutiPlayer.pause();
                    }
                    if (activity0.rainPlayer != null) {
                        activity0.rainPlayer.start();
                    }
                    MPA.firstSpinnerPosition = 1;
                } else if (activity0.titleLabel.equals("Shruti")) {
                    if (activity0.rainPlayer != null && activity0.rainPlayer.isPlaying()) {
                        activity0.rainPlayer.pause();
                    }
                    if (activity0.shrutiPlayer != null) {
                        activity0.shrutiPlayer.start();
                    }
                    MPA.firstSpinnerPosition = 2;
                }
                break;

            case 1:
                MPA activity1 = (MPA) owner;
                // backgroundImages is indexed by track number 0 to 18, so it needs at least 19
                // entries. Only the matched title's index is read.
                int[] backgroundImages = activity1.backgroundImages;

                // Run the handler of the currently selected track first
                try {
                    // The disable step for the current track runs on every selection, before the
                    // new title is read, even when the same title is picked again. A currentTrack
                    // outside 0 to 18 matches no case and nothing runs. Any exception here is
                    // logged and the selection still goes on.
                    switch (MPA.currentTrack) {
                        case 0: activity1.disableTrackOne(); break;
                        case 1: activity1.disableTrackTwo(); break;
                        case 2: activity1.disableTrackThree(); break;
                        case 3: activity1.disableTrackFour(); break;
                        case 4: activity1.disableTrackFive(); break;
                        case 5: activity1.disableTrackSix(); break;
                        case 6: activity1.disableTrackSeven(); break;
                        case 7: activity1.disableTrackEight(); break;
                        case 8: activity1.disableTrackNine(); break;
                        case 9: activity1.disableTrackTen(); break;
                        case 10: activity1.disableTrackEleven(); break;
                        case 11: activity1.disableTrackTwelve(); break;
                        case 12: activity1.disableTrackThirteen(); break;
                        case 13: activity1.disableTrackFourteen(); break;
                        case 14: activity1.disableTrackFifteen(); break;
                        case 15: activity1.disableTrackSixteen(); break;
                        case 16: activity1.disableTrackSeventeen(); break;
                        case 17: activity1.disableTrackEighteen(); break;
                        case 18: activity1.disableTrackNineteen(); break;
                    }
                } catch (Exception e) {
                    Log.e("MPA", String.valueOf(e));
                }

                // Titles map to track numbers 0 to 18 in the order of the chain below. Matching is
                // by text, not by the position argument, so text that differs from every title
                // matches nothing.
                activity1.subtitleLabel = parent.getItemAtPosition(position).toString();

                if (activity1.subtitleLabel.equals("Maa Durga Chalisa")) {
                    // Each branch repeats these steps with its own index. The track is prepared
                    // only if its enabled flag is true. A disabled track leaves currentTrack, the
                    // art and secondSpinnerPosition unchanged, even though the old track's disable
                    // step has already run above.
                    if (activity1.trackOneEnabled) {
                        // prepareTrack is called before currentTrack is updated, so during that
                        // call currentTrack still holds the previous track's index.
                        activity1.prepareTrack(0);
                        MPA.currentTrack = 0;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[0]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 0;
                        activity1.disableTrackOne();
                    }
                } else if (activity1.subtitleLabel.equals("Maa Gayatri Chalisa")) {
                    if (activity1.trackTwoEnabled) {
                        activity1.prepareTrack(1);
                        MPA.currentTrack = 1;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[1]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 1;
                        activity1.disableTrackTwo();
                    }
                } else if (activity1.subtitleLabel.equals("Maa Lakshmi Chalisa")) {
                    if (activity1.trackThreeEnabled) {
                        // Example: picking Maa Lakshmi Chalisa while track 0 is current, with
                        // trackThreeEnabled true, calls disableTrackOne, then prepareTrack(2). It
                        // then sets currentTrack to 2, shows backgroundImages[2], calls
                        // showSeekButtons, sets secondSpinnerPosition to 2 and finally calls
                        // disableTrackThree.
                        activity1.prepareTrack(2);
                        MPA.currentTrack = 2;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[2]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 2;
                        activity1.disableTrackThree();
                    }
                } else if (activity1.subtitleLabel.equals("Maa Mahakaali Chalisa")) {
                    if (activity1.trackFourEnabled) {
                        activity1.prepareTrack(3);
                        MPA.currentTrack = 3;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[3]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 3;
                        activity1.disableTrackFour();
                    }
                } else if (activity1.subtitleLabel.equals("Maa Santoshi Chalisa")) {
                    if (activity1.trackFiveEnabled) {
                        activity1.prepareTrack(4);
                        MPA.currentTrack = 4;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[4]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 4;
                        activity1.disableTrackFive();
                    }
                } else if (activity1.subtitleLabel.equals("Maa Saraswati Chalisa")) {
                    if (activity1.trackSixEnabled) {
                        activity1.prepareTrack(5);
                        MPA.currentTrack = 5;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[5]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 5;
                        activity1.disableTrackSix();
                    }
                } else if (activity1.subtitleLabel.equals("Maa Sheetala Chalisa")) {
                    if (activity1.trackSevenEnabled) {
                        activity1.prepareTrack(6);
                        MPA.currentTrack = 6;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[6]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 6;
                        activity1.disableTrackSeven();
                    }
                } else if (activity1.subtitleLabel.equals("Maa Vindhyeshwari Chalisa")) {
                    if (activity1.trackEightEnabled) {
                        activity1.prepareTrack(7);
                        MPA.currentTrack = 7;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[7]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 7;
                        activity1.disableTrackEight();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Bhairav Chalisa")) {
                    // Indices 8 to 18 hold the Shri titles, after the eight Maa titles at 0 to 7.
                    // Each is compared with equals on the whole string, so titles that share a
                    // prefix never match each other.
                    if (activity1.trackNineEnabled) {
                        activity1.prepareTrack(8);
                        MPA.currentTrack = 8;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[8]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 8;
                        activity1.disableTrackNine();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Ganesha Chalisa")) {
                    if (activity1.trackTenEnabled) {
                        activity1.prepareTrack(9);
                        MPA.currentTrack = 9;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[9]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 9;
                        activity1.disableTrackTen();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Hanuman Ashtak")) {
                    if (activity1.trackElevenEnabled) {
                        activity1.prepareTrack(10);
                        MPA.currentTrack = 10;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[10]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 10;
                        activity1.disableTrackEleven();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Hanuman Chalisa")) {
                    if (activity1.trackTwelveEnabled) {
                        activity1.prepareTrack(11);
                        MPA.currentTrack = 11;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[11]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 11;
                        activity1.disableTrackTwelve();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Khatu Shyam Chalisa")) {
                    if (activity1.trackThirteenEnabled) {
                        activity1.prepareTrack(12);
                        MPA.currentTrack = 12;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[12]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 12;
                        activity1.disableTrackThirteen();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Krishna Chalisa")) {
                    if (activity1.trackFourteenEnabled) {
                        activity1.prepareTrack(13);
                        MPA.currentTrack = 13;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[13]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 13;
                        activity1.disableTrackFourteen();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Ramachandra Chalisa")) {
                    if (activity1.trackFifteenEnabled) {
                        activity1.prepareTrack(14);
                        MPA.currentTrack = 14;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[14]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 14;
                        activity1.disableTrackFifteen();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Shanidev Chalisa")) {
                    if (activity1.trackSixteenEnabled) {
                        activity1.prepareTrack(15);
                        MPA.currentTrack = 15;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[15]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 15;
                        activity1.disableTrackSixteen();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Shiva Chalisa")) {
                    if (activity1.trackSeventeenEnabled) {
                        activity1.prepareTrack(16);
                        MPA.currentTrack = 16;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[16]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 16;
                        activity1.disableTrackSeventeen();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Vishnu Chalisa")) {
                    if (activity1.trackEighteenEnabled) {
                        activity1.prepareTrack(17);
                        MPA.currentTrack = 17;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[17]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 17;
                        activity1.disableTrackEighteen();
                    }
                } else if (activity1.subtitleLabel.equals("Shri Vishwakarma Chalisa")) {
                    // This is the last title, at index 18. Text that reaches past it has still run
                    // the old track's disable step and updated subtitleLabel, but nothing else
                    // changes.
                    if (activity1.trackNineteenEnabled) {
                        activity1.prepareTrack(18);
                        MPA.currentTrack = 18;
                        activity1.albumArtView.setBackgroundResource(backgroundImages[18]);
                        MPA.showSeekButtons(activity1);
                        MPA.secondSpinnerPosition = 18;
                        activity1.disableTrackNineteen();
                    }
                }
                break;

            case 2:
                MPA activity2 = (MPA) owner;
                activity2.artistLabel = parent.getItemAtPosition(position).toString();
                // Only Hindi and English have any effect. This branch sets the two flags as an
                // opposite pair, so PlayerTask's progress branch picks exactly one title list.
                // thirdSpinnerPosition becomes 0 for Hindi and 1 for English.
                if (activity2.artistLabel.equals("Hindi")) {
                    MPA.isHindiOn = true;
                    MPA.isEnglishOn = false;
                    MPA.thirdSpinnerPosition = 0;
                } else if (activity2.artistLabel.equals("English")) {
                    MPA.isHindiOn = false;
                    MPA.isEnglishOn = true;
                    MPA.thirdSpinnerPosition = 1;
                }
                break;

            default:
                // Only a real selection unhides the list selection, and a list not built yet is
                // skipped.
                if (position != AdapterView.INVALID_POSITION) {
                    // owner is cast to ListPopupWindow only after the position check passes.
                    DropDownListView dropDownList = ((ListPopupWindow) owner).mDropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                }
        }
    }

    /**
     * Clearing the selection does nothing for any kind, so players, track and language stay as
     * last chosen.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    // Empty handlers, unused
    private void ignoreSoundSelection(AdapterView<?> parent) {}
    private void ignoreTrackSelection(AdapterView<?> parent) {}
    private void ignoreLanguageSelection(AdapterView<?> parent) {}
    private void ignorePopupSelection(AdapterView<?> parent) {}
}
