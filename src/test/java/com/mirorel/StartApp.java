/*
 * Launches the app, draws its window into an ARGB bitmap and, when the city dialog is up, prints
 * each spinner's items and its buttons, then draws the dialog centred on the same canvas before
 * the bitmap is saved as PNG. The NATIVE graphics mode makes Robolectric's Canvas produce real
 * pixels, so the saved image shows what was drawn. Both draws share one canvas, so the dialog is
 * painted over the activity.
 */
package com.mirorel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The README's start command: starts the app with the SD card in, prints the screen and writes target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = launchApp();
        TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.textViewTitle)).getText());
        System.out.println("Tabs: " + tabHost.getTabWidget().getTabCount() + ", showing tab " + tabHost.getCurrentTab());
        View decor = activity.getWindow().getDecorView();
        // Android rejects a bitmap of zero width or height, so the decor view must already be laid
        // out at this point.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        decor.draw(canvas);

        AlertDialog dialog = latestDialog();
        // latestDialog may give null, and a dismissed dialog is skipped, so only the activity is
        // drawn then.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
            for (int id : new int[] {R.id.province, R.id.city}) {
                Spinner spinner = (Spinner) dialog.findViewById(id);
                StringBuilder choices = new StringBuilder();
                for (int i = 0; i < spinner.getCount(); i++) {
                    // The selected item is set in brackets; with items A, B and C and B selected,
                    // the line reads " A [B] C".
                    choices.append(i == spinner.getSelectedItemPosition() ? " [" : " ")
                            .append(spinner.getItemAtPosition(i)).append(i == spinner.getSelectedItemPosition() ? "]" : "");
                }
                // The resource entry name labels the line, as "province" or "city".
                System.out.println("  " + activity.getResources().getResourceEntryName(id) + ":" + choices);
            }
            System.out.println("  buttons: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                    + " / " + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
            View dialogView = dialog.getWindow().getDecorView();
            // Centres the dialog over the activity; a 480x800 window and a 400x300 dialog give an
            // offset of (40, 250).
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // try-with-resources closes the file even if compress fails; opening fails if the target
        // folder does not exist.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }
}
