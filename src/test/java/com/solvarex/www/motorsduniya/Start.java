/*
 * Starts the app, waits until every list on the home screen that has an adapter holds at least one
 * item, then prints the action bar title and every text under the container and saves two PNG
 * images. The local find walks the view tree and collects each RecyclerView or ViewPager that
 * already has an adapter. The wait condition repeats that walk on each check, so a list that gets
 * its adapter later is picked up on a later check.
 */
package com.solvarex.www.motorsduniya;

import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.solvarex.www.motorsduniya.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app as the launcher does, waits for the home screen's lists to fill from
 * the backend stand-in, prints the texts shown and saves the screen to target/screens/start*.png.
 * Run with: mvn test -Dtest=Start -Dtest.output.toFile=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h860dp")
public class Start {

    @Test
    public void start() {
        final HomeActivity home = AppHost.startApp();
        final View root = home.findViewById(R.id.frame_container);
        // The condition is false while no list has been found or while any found list holds zero
        // items, so a screen whose lists never get adapters never passes.
        AppHost.waitFor("the home screen's lists", () -> {
            List<View> lists = new ArrayList<>();
            find(root, lists);
            for (View list : lists) {
                // Only RecyclerView and ViewPager are ever collected, so the ViewPager cast in the
                // else branch holds.
                int count = list instanceof RecyclerView
                        ? ((RecyclerView) list).getAdapter().getItemCount()
                        : ((ViewPager) list).getAdapter().getCount();
                if (count == 0) {
                    return false;
                }
            }
            return !lists.isEmpty();
        });
        AppHost.settle(1500);
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        for (String text : AppHost.texts(root)) {
            System.out.println(text);
        }
        System.out.println("Saved " + AppHost.savePng(home, "start").getAbsolutePath());
        // The second image is taken from the container's first grandchild at that view's own width
        // and height, not the window's.
        View content = ((ViewGroup) ((ViewGroup) root).getChildAt(0)).getChildAt(0);
        System.out.println("Saved " + AppHost.savePng(content, content.getWidth(), content.getHeight(), "start-full").getAbsolutePath());
    }

    /**
     * Depth first, parent before children, so outer lists come first in the result; a view without
     * an adapter is skipped but its children are still searched.
     */
    private static void find(View view, List<View> out) {
        if ((view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null)
                || (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
