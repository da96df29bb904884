/*
 * Robolectric tests of LauncherActivity's first-run consent flow and its splash delay. Because the
 * delay runs on the real clock, launch() records the start time, and waitFor repeatedly sleeps and
 * idles the main looper until a condition holds. The tests cover agreeing (consent stored,
 * MainActivity started, launcher finishing), declining (process killed, nothing started), the
 * privacy link span, closing the screen before the timer fires, and a later run that skips the
 * dialog once consent is stored.
 */
package com.normerix.composition.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.normerix.composition.TestUtils;
import com.normerix.composition.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private LauncherActivity activity;
    private long startedAt;

    private void launch() {
        // Taken before setup, so the elapsed check in consentDialog covers the whole startup.
        startedAt = System.currentTimeMillis();
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** Waits, on the real clock, for the one-second splash timer and what it starts. */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds, before the final assert fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            TestUtils.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Dialog consentDialog() throws InterruptedException {
        // No dialog may exist right after setup; it has to come from the timer.
        assertNull(ShadowDialog.getLatestDialog());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Requires at least 900 ms since launch, which shows the dialog was delayed and not shown
        // at once.
        assertTrue(System.currentTimeMillis() - startedAt >= 900);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunAgreeOpensMainScreen() throws Exception {
        launch();
        Dialog dialog = consentDialog();
        // Matches the button by its exact label text.
        TestUtils.findText(dialog.getWindow().getDecorView(), "同意").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Builds the started MainActivity from the same Intent to show that it comes up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("LauncherActivity -> consent agreed -> " + main.getClass().getSimpleName() + " showing");
    }

    @Test
    public void firstRunDeclineExits() throws Exception {
        launch();
        TestUtils.findText(consentDialog().getWindow().getDecorView(), "不同意").performClick();
        assertTrue(activity.isFinishing());
        // Declining must kill the process and must not record consent.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyLinkOpensPolicy() throws Exception {
        launch();
        TextView text = TestUtils.findText(consentDialog().getWindow().getDecorView(), "请阅读《隐私政策》和《用户协议》，同意后开始使用。");
        Spanned spanned = (Spanned) text.getText();
        // Uses the index of the policy name to pick the clickable span that covers its first
        // character.
        int at = spanned.toString().indexOf("隐私政策");
        spanned.getSpans(at, at, ClickableSpan.class)[0].onClick(text);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), next.getComponent().getClassName());
        // The policy screen is told which document to show through the "type" extra.
        assertEquals("privacy", next.getStringExtra("type"));
    }

    @Test
    public void closedWithinTheFirstSecondShowsNoDialog() throws Exception {
        // Runs the whole lifecycle down to destroy at once. Sleeping 1.5 s, past the one-second
        // timer, then shows that no dialog appears after the screen is gone.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        Thread.sleep(1500);
        TestUtils.idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterRunGoesStraightToMain() throws Exception {
        // Stores consent first, so the launcher goes straight to the main screen without the
        // dialog.
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        launch();
        // Waits for the launcher to finish itself after the timer, instead of waiting for a
        // dialog.
        waitFor(() -> activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
