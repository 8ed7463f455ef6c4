/*
 * Declares the callback that receives an activity's request code, result code and result data.
 */
package unnamed;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, android.content.Intent data);
}
