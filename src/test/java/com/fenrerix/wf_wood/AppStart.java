package com.fenrerix.wf_wood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrerix.wf_wood.activity.LoginPasdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the host's part of running the app. Starts the backend stand-in, stores the server
 * address as a returning user has it, grants the permissions and launches the app from its
 * launcher intent; every screen the app reaches is printed with its texts and saved as
 * target/screens/N-Name.png. On the login screen it types a seeded account (driver / 123456)
 * and taps 登录, as a user would, to reach the home screen.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {
    private int shots;

    @Test
    public void start() throws Exception {
        grantAll();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = show(launcher);
        for (int i = 0; i < 6; i++) {
            if (current instanceof LoginPasdActivity) {
                ((TextView) current.findViewById(R.id.mLoginPasdPhone)).setText("driver");
                ((TextView) current.findViewById(R.id.mLoginPassword)).setText("123456");
                click(current.findViewById(R.id.mLoginPasdBtn));
            }
            Intent next;
            try {
                next = nextStarted();
            } catch (AssertionError timedOut) {
                break;
            }
            if (next.getComponent() == null) {
                break;
            }
            current = show(next);
        }
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // the clock runs while it waits, so delayed posts (a list's auto-refresh) run too
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        layout(root);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("SCREEN " + cls.getSimpleName() + ": " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, (++shots) + "-" + cls.getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
