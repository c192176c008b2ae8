// Shared by the stand-ins in this module (not a stand-in itself): the application Context that the
// app hands to any stand-in (OneSignal.initWithContext, Purchases.configure, MobileAds.initialize,
// LocationServices, MapsInitializer, InterstitialAd.load, UCrop.getIntent), and the main thread on
// which the stand-ins complete their Tasks and call their callbacks, as the real SDKs do.
package stubs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The Tasks from resultOnMain and failureOnMain come back incomplete and finish only after the
 * main looper runs the posted completion, so a caller on the main thread sees them complete later.
 */
public final class StubSupport {
    private static volatile Context appContext;

    private StubSupport() {
    }

    /** Remembers the application of the Context a stand-in was handed. */
    public static void setContext(Context context) {
        if (context == null) return;
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /**
     * The application Context last handed to a stand-in, or null. The services that keep data
     * (Firestore, Auth, Remote Config) keep it per application, i.e. per app process: a new
     * Application (a new process, or a new Robolectric test) starts with no data.
     */
    public static Context context() {
        return appContext;
    }

    public static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A real Task that succeeds with the result on the main thread. */
    public static <T> Task<T> resultOnMain(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        onMain(() -> source.setResult(result));
        return source.getTask();
    }

    /** A real Task that fails with the exception on the main thread. */
    public static <T> Task<T> failureOnMain(Exception exception) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        onMain(() -> source.setException(exception));
        return source.getTask();
    }
}
