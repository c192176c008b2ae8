// Replacement for Firebase Cloud Storage (see FirebaseStorage): a path in the bucket.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import stubs.StubSupport;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /**
     * An empty pathString leaves the path as it is here, where the SDK throws
     * IllegalArgumentException.
     */
    public StorageReference child(String pathString) {
        String joined = path + "/" + pathString;
        return new StorageReference(joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    /** Copies the content's bytes into the stored file. */
    public UploadTask putFile(Uri uri) {
        // The copy runs on the calling thread before putFile returns, so the task is already
        // settled, unlike the SDK's background upload.
        Context context = StubSupport.context();
        if (context == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        File file = file(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Could not open " + uri);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            return new UploadTask(StubSupport.failureOnMain(new FirebaseException("An unknown error occurred, please check the HTTP result code and inner exception for server response.", e)));
        }
        return new UploadTask(StubSupport.resultOnMain(new UploadTask.TaskSnapshot(new StorageMetadata(this))));
    }

    public Task<Uri> getDownloadUrl() {
        Context context = StubSupport.context();
        File file = context == null ? null : file(context);
        if (file == null || !file.isFile()) {
            return StubSupport.failureOnMain(new FirebaseException("Object does not exist at location."));
        }
        return StubSupport.resultOnMain(Uri.fromFile(file));
    }

    private File file(Context context) {
        return new File(new File(context.getFilesDir(), "firebase-storage"), path);
    }
}
