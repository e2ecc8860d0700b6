package com.prilafen.printserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilafen.printserver.stubs.AdConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric, its host here, the way Android does: the launcher activity
 * that the manifest names, with the ad-config stand-in server running (its ad switch from
 * -Dads, 0 unless given). After the app has settled it prints what the screen shows. A runner,
 * not a test: `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    AdConfigServer server = AdConfigServer.start(Integer.getInteger("ads", 0));
    System.setProperty("printserver.adConfigUrl", server.url());
    try {
      Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
          .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
      Activity activity = Robolectric.buildActivity(
          Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
          .setup().get();
      // 3 s of the app's time, in steps, so that the config answer can run on the main looper.
      for (int step = 0; step < 30; step++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      }
      Dialog dialog = ShadowDialog.getLatestDialog();
      boolean dialogShown = dialog != null && dialog.isShowing();
      System.out.println("== " + activity.getClass().getSimpleName()
          + (dialogShown ? ", dialog shown:" : ":"));
      print(dialogShown ? dialog.getWindow().getDecorView()
          : activity.getWindow().getDecorView());
    } finally {
      server.stop();
    }
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i));
      }
    }
  }
}
