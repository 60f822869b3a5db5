package com.melritix.wsupercar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): the host's part only. It starts the backend stand-in, launches
 * the app from its manifest's launcher under Robolectric, agrees on first start, runs until
 * MainActivity shows the Home tab, prints the activity with its texts and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launch extends AppTest {

    @Test
    public void run() throws Exception {
        Activity main = StartTest.startToHome();
        TextView special = main.findViewById(R.id.txt_home_spe_name_1);
        waitFor("the Home tab's data", () -> special.getText().length() > 0);
        long imagesBy = System.currentTimeMillis() + 2000; // Glide loads the pictures off the main thread
        waitFor("images", () -> System.currentTimeMillis() > imagesBy);
        View root = main.getWindow().getDecorView();
        System.out.println("On show: " + main.getClass().getName());
        System.out.println("Texts: " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start.png");
    }
}
