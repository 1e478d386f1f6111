/*
 * Exercises the earn screen with a freshly signed-in user: spinning until no life is left,
 * claiming the daily bonus once, and closing the result dialog when no ad has loaded. Every test
 * starts with offer(), which signs in, opens the fragment through MainScreenTest.open, keeps its
 * host activity in main and waits for the progress bar to go. Ads are detected by counting log
 * entries under an ad tag before closeAdDialog and again after it, so a rise of one means an ad
 * was shown when the dialog closed.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.earn.OfferFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class OfferTest extends AppTestBase {

    private ContainerMain main;

    /**
     * Each call creates a new FreshUser, so every test starts with five lives and an unclaimed
     * daily bonus, as the first assertions of spinPaysUntilNoLifeLeft expect.
     */
    private OfferFragment offer() throws Exception {
        FreshUser user = new FreshUser();
        signIn(user.email, user.hash);
        OfferFragment f = MainScreenTest.open(this, R.id.offer_item);
        // Kept in a field because the running point total is read from the activity's title, not
        // from the fragment.
        main = (ContainerMain) f.getActivity();
        // The fragment's views are checked only after loading has finished and the bar is GONE.
        waitFor(() -> f.progressBar.getVisibility() == View.GONE);
        return f;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Shows the latest dialog's text, then closes it with its button. */
    private static String closeAdDialog() {
        // The text is read before the close click, so it can be returned after the dialog is
        // dismissed.
        Dialog d = ShadowDialog.getLatestDialog();
        String text = text(d.findViewById(R.id.textView21));
        d.findViewById(R.id.close_button).performClick();
        assertFalse(d.isShowing());
        return text;
    }

    /**
     * Counts every entry logged under the tag so far; callers compare counts taken before and
     * after an action, so earlier entries cancel out.
     */
    private static int logs(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    @Test
    public void spinPaysUntilNoLifeLeft() throws Exception {
        OfferFragment f = offer();
        assertEquals("5", text(f.lifeText));
        assertEquals("SPIN", text(f.spinButton));
        assertEquals("Daily bonus: 20 points waiting", text(f.balanceText));
        int total = 0;
        // life is the count expected after each spin, 4 down to 0, giving five spins from the
        // starting "5".
        for (int life = 4; life >= 0; life--) {
            assertTrue(f.spinButton.isEnabled());
            f.spinButton.performClick();
            // The button is disabled right after the click while the wheel turns, which blocks a
            // second spin.
            assertFalse("no second spin while turning", f.spinButton.isEnabled());
            // Advances the main looper by 3.5 seconds of simulated time so the spin's delayed work
            // runs without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
            String left = String.valueOf(life);
            // left is a fresh local on each pass so the lambda can capture it.
            waitFor(() -> text(f.lifeText).equals(left) && f.progressBar.getVisibility() == View.GONE);
            int shown = logs("InterstitialAd");
            String message = closeAdDialog();
            // Accepts only even amounts from 2 to 16: a single 2, 4, 6 or 8, or 10, 12, 14 or 16.
            assertTrue(message, message.matches("You got ([2468]|1[0246]) points"));
            assertEquals("the loaded interstitial shows on close", shown + 1, logs("InterstitialAd"));
            // Removes every non-digit, so "You got 12 points" yields 12; the title must then equal
            // the sum of all spins so far.
            total += Integer.parseInt(message.replaceAll("\\D", ""));
            assertEquals(String.valueOf(total), main.titleText.getText().toString());
        }
        // After the fifth spin the button reads "0 LIFE" and stays disabled.
        assertEquals("0 LIFE", text(f.spinButton));
        assertFalse(f.spinButton.isEnabled());
    }

    @Test
    public void dailyBonusOnceADay() throws Exception {
        OfferFragment f = offer();
        f.getView().findViewById(R.id.create_button).performClick();
        // The balance text changes once the claim has been processed, so the dialog is read only
        // after that.
        waitFor(() -> text(f.balanceText).equals("Daily bonus taken, come back tomorrow"));
        int shown = logs("RewardedAd");
        assertEquals("You got 20 points", closeAdDialog());
        assertEquals("the loaded rewarded ad shows on close", shown + 1, logs("RewardedAd"));
        // reduce keeps the last entry under the tag, so only the most recent ad message is
        // compared.
        assertEquals("The user earned the reward.", ShadowLog.getLogsForTag("OfferAds").stream().reduce((a, b) -> b).get().msg);
        // Claiming the bonus leaves the life count unchanged.
        assertEquals("5", text(f.lifeText));

        f.getView().findViewById(R.id.create_button).performClick();
        // A second claim on the same day only toasts; the progress bar never shows.
        assertEquals("Available in next day", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.progressBar.getVisibility());
    }

    @Test
    public void adDialogClosesWhenNoAdIsReady() throws Exception {
        OfferFragment f = offer();
        int interstitials = logs("InterstitialAd"), rewarded = logs("RewardedAd");
        // Called right after loading, when neither ad is expected to be ready; both kinds are
        // tried and the log counts below show that no ad appears on close.
        f.showAdDialog("Hello", 1);
        assertEquals("Hello", closeAdDialog()); // before the ad has loaded
        f.showAdDialog("Hello", 2);
        closeAdDialog();
        assertEquals(interstitials, logs("InterstitialAd"));
        assertEquals(rewarded, logs("RewardedAd"));
        // The interstitial message is the first entry under "TAG", while the rewarded one is the
        // latest under "OfferAds".
        assertEquals("The interstitial ad wasn't ready yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertEquals("The rewarded ad wasn't ready yet.", ShadowLog.getLogsForTag("OfferAds").stream().reduce((a, b) -> b).get().msg);
    }
}
