import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvenix.puremind.android.TestApp;
import com.ralvenix.puremind.android.dal.GdprCompliance;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;

import app.tutor.MarkTutorCompleted;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start, with Robolectric as its host (run by {@code mvn -q test -Dtest=RunApp}; the
 * name keeps it out of the plain test run). Starts the backend stand-in on loopback, lets
 * Robolectric load the manifest (its providers, AppInitializer first, run as the application is
 * created), launches the launcher activity (SplashActivity) and follows where it routes, starting
 * each activity the last one started, as Android would. Then prints the screen it stopped on: the
 * visible texts of its view tree, and under the native graphics runtime
 * ({@code -Drobolectric.graphicsMode=NATIVE}) a PNG of it.
 *
 * <p>System properties: {@code app.open} opens an activity (its class name) or a deep link (a URI)
 * instead of the launcher; {@code app.png} is where the PNG goes (default target/RunApp.png);
 * {@code app.tutorCompleted=true} first marks the onboarding tutor completed and the GDPR consent
 * given, as for a returning user.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /** More hops than any route of the app takes; a longer chain stops here. */
    private static final int MAX_HOPS = 10;

    @Test
    public void run() throws Exception {
        Application app = TestApp.start();
        System.out.println("Backend stand-in at " + System.getProperty("puremind.backend.url"));
        if (Boolean.getBoolean("app.tutorCompleted")) {
            Repository repository = new Repository(new RealmProvider().provide());
            repository.user().changeUserConfig(MarkTutorCompleted.INSTANCE);
            GdprCompliance consent = new GdprCompliance(true);
            consent.setStatus(true);
            consent.setTimestamp(System.currentTimeMillis());
            repository.account().replaceGdprCompliance(consent, true);
            repository.close();
        }
        Intent intent = firstIntent(app, System.getProperty("app.open"));
        Activity activity = null;
        for (int hop = 0; intent != null && hop < MAX_HOPS; hop++) {
            ComponentName component = resolve(app, intent);
            if (component == null) {
                System.out.println("No activity of the app answers " + intent);
                break;
            }
            intent.setComponent(component);
            System.out.println("Start: " + component.getClassName());
            Activity started = start(component, intent);
            if (started != null && !started.isFinishing()) {
                activity = started;
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (activity == null) {
            System.out.println("No activity stayed on screen.");
            return;
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        for (String text : visibleTexts(root, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        if ("NATIVE".equalsIgnoreCase(System.getProperty("robolectric.graphicsMode"))) {
            writePng(root, new File(System.getProperty("app.png", "target/RunApp.png")));
        }
    }

    /** The launcher intent, or the activity or deep link named by app.open. */
    private static Intent firstIntent(Application app, String open) {
        if (open == null || open.isEmpty()) {
            return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
        }
        if (open.contains("://")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(open)).addCategory(Intent.CATEGORY_BROWSABLE);
        }
        return new Intent().setClassName(app.getPackageName(), open);
    }

    /** The app's activity an intent starts, as the manifest declares it. */
    private static ComponentName resolve(Application app, Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent();
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Creates, starts and resumes the activity; one that finished at once is destroyed. */
    @SuppressWarnings("unchecked")
    private static Activity start(ComponentName component, Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        if (activity.isFinishing()) {
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The texts of the shown text views, in the order of the view tree. */
    private static List<String> visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static void writePng(View root, File file) throws Exception {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + file.getAbsolutePath());
    }
}
