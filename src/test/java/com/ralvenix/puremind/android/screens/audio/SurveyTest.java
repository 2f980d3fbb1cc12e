/*
 * Robolectric test that plays single 24 for just over 20 s, presses Back, fills the survey
 * fragment's three star rows and submits it. It then checks that the activity finishes and that
 * the chronicle marks the survey as shown. It also checks that exactly three RATE_ events reached
 * FirebaseAnalytics, in the order the rows were answered.
 */
package com.ralvenix.puremind.android.screens.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.content.ContentType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving a single after 20 s of listening shows the survey; its stars are recorded. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
    @Test
    public void surveyRecordsTheStars() throws Exception {
        PlaybackDriver driver = new PlaybackDriver();
        SolePlaybackActivity player = driver.open(driver.mapper().findSingleModel(24, driver.content), SolePlaybackActivity.class);
        assertTrue(driver.playUntil(() -> driver.state() == 2));
        player.findViewById(R.id.state).performClick();
        assertTrue(driver.waitFor(() -> driver.state() == 3));
        // 20 500 ms sits just past the 20 s of listening the survey needs, so the test does not
        // hinge on the exact boundary.
        driver.listen(20_500);

        player.onBackPressed();
        // Idling lets the survey fragment's transaction commit before it is looked up by tag.
        PlaybackDriver.idle();
        Fragment survey = player.getSupportFragmentManager().findFragmentByTag("BasicPlaybackActivity.TAG_SURVEY");
        star(survey, R.id.questionVoice, 5);
        star(survey, R.id.questionUseful, 4);
        star(survey, R.id.questionEase, 2);
        survey.requireView().findViewById(R.id.btnSubmit).performClick();

        assertTrue(player.isFinishing());
        assertTrue(driver.repository.chronicle().contentChronicle(ContentType.SINGLE, 24).getSurveyShown());
        List<String> ratings = new ArrayList<>();
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(driver.app).getLoggedEvents()) {
            // Other analytics events are skipped, so only the rating events are compared.
            if (event.first.startsWith("RATE_")) {
                ratings.add(event.first + "=" + event.second.getString("rating"));
            }
        }
        assertEquals(List.of("RATE_VOICE_en=5", "RATE_USEFULNESS_en=4", "RATE_EASE_en=2"), ratings);
    }

    /**
     * Each star row holds one child per star, so passing 4 taps the child at index 3, the fourth
     * star.
     */
    private static void star(Fragment survey, int question, int stars) {
        View row = survey.requireView().findViewById(question).findViewById(R.id.stars);
        ((ViewGroup) row).getChildAt(stars - 1).performClick();
    }
}
