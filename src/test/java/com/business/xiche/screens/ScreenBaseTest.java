/*
 * Uses the settings screen to check shared screen behaviour: its fragment back stack, the loading
 * dialog and exitActivity. The loading dialog is looked up as a fragment tagged with the
 * activity's simple name. Show and hide calls take effect once queued work runs, and a hide issued
 * before a queued show has run still leaves no dialog afterwards.
 */
package com.business.xiche.screens;

import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.business.xiche.AppTest;
import com.business.xiche.mvp.ui.activity.SettingActivity;
import com.business.xiche.mvp.ui.fragment.MenDianFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What every screen rests on: the back key over stacked fragments, and the loading dialog. */
public class ScreenBaseTest extends AppTest {

    @Test
    public void backKeyPopsOneFragmentLoadingDialogShowsOnceAndExitFinishes() {
        SettingActivity screen = open(SettingActivity.class);
        FragmentManager fragments = screen.getSupportFragmentManager();
        // The container is found through the existing fragment's parent view, so the new fragment
        // replaces it in place.
        View container = (View) fragments.findFragmentByTag("SettingFragment").getView().getParent();
        screen.replaceFragment(container.getId(), MenDianFragment.newInstance(), false);
        idle();
        // A count of 2 after one replace means the first fragment was also put on the back stack.
        assertEquals(2, fragments.getBackStackEntryCount());
        // A full key press, down then up, pops only the top entry. The screen stays open while an
        // entry remains.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(1, fragments.getBackStackEntryCount());
        assertFalse(screen.isFinishing());

        screen.showLoading();
        screen.showLoading(); // before the first show has run
        idle();
        // Two shows in a row still end with the dialog present once idle.
        assertNotNull(fragments.findFragmentByTag("SettingActivity"));
        screen.hideLoading();
        idle();
        assertNull(fragments.findFragmentByTag("SettingActivity"));
        screen.showLoading();
        idle();
        assertNotNull(fragments.findFragmentByTag("SettingActivity"));
        screen.hideLoading();
        screen.showLoading();
        screen.hideLoading(); // before the show has run
        idle();
        assertNull(fragments.findFragmentByTag("SettingActivity"));

        screen.replaceFragment(container.getId(), MenDianFragment.newInstance(), false);
        screen.replaceFragment(container.getId(), MenDianFragment.newInstance(), false);
        idle();
        // With three entries on the stack, exitActivity leaves one and finishes the screen.
        screen.exitActivity();
        assertEquals(1, fragments.getBackStackEntryCount());
        assertTrue(screen.isFinishing());
    }
}
