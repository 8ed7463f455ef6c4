package cn.sxypay.client3007275;

import org.junit.Test;

/** The app's start: launches main against the stand-in server and prints what the start page shows. */
public class StartApp extends AppTest {
    @Test
    public void start() {
        main activity = launch();
        waitFor(() -> html(activity) != null);
        // Prints the title and the view tree for reading; nothing is asserted beyond the page
        // loading.
        System.out.println("=== " + activity.getTitle() + " ===");
        System.out.print(describe(activity.getWindow().getDecorView()));
    }
}
