/*
 * Builds the evaluation form in code and lets outside listener and callback classes reach its
 * parts through static accessors, which take the view as their first argument. setData must run
 * first. It creates every child view, wires the click, text and result listeners, and points
 * albumFolder at the public DCIM directory. loadData scans a folder on a worker thread and posts
 * the finished album list to the main thread, where coverList is replaced whole. The chosen
 * pictures, the upload results and the order params are kept here for the listeners to read or
 * replace.
 */
package cn.sxypay.client3007275.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sxypay.client3007275.BaseActivity;
import cn.sxypay.client3007275.R;
import unnamed.ActionItem;
import unnamed.AlbumData;
import unnamed.AlbumImage;
import unnamed.CoverPicClickListener;
import unnamed.DialogDismissListener2;
import unnamed.EvaluationRefreshCallback;
import unnamed.PicAdapter;
import unnamed.PicSelectResultHandler;
import unnamed.RemainingCharsWatcher;
import unnamed.SubmitEvaluationClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Evaluating an order or a product: a rating, pictures from the device's albums, a text, and the
 * submit button. The albums are read again each time the screen comes back.
 */
public class WeShopEvaluationView extends RelativeLayout {
    /**
     * Set only by setData, so accessors that reach through it, such as getInputManager, throw a
     * NullPointerException before then.
     */
    private BaseActivity hostActivity;
    /**
     * Bound to the main looper, so what loadData's worker thread posts runs where views and
     * coverList may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced as a whole and never filled in place by the worker thread, so a reader on the main
     * thread sees either the old list or the complete new one.
     */
    private ArrayList coverList = new ArrayList();
    /**
     * Starts with one AlbumImage entry rather than empty; setSelectedPics swaps the whole list.
     */
    private ArrayList selectedPics = new ArrayList(Arrays.asList(new AlbumImage(0, "")));
    /**
     * Final, so getUploadResults always hands out this one list, and callers change it in place.
     */
    private final ArrayList uploadResults = new ArrayList();
    private ImageView addPicView;
    private GridView picGrid;
    private PicAdapter picAdapter;
    private RelativeLayout inputLayout;
    private TextView countView;
    private EditText contentEdit;
    private RatingBar ratingBar;
    private String orderParams;
    private File albumFolder;

    public WeShopEvaluationView(Context context) {
        super(context);
    }

    /** Opens the evaluation for the item's order params, for a result. */
    public static void open(Activity activity, ActionItem item) {
        // The target is BaseActivity itself, and the same actionParam goes under both the
        // ActionParam and the Evaluation keys.
        Intent intent = new Intent(activity, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("ActionParam", item.actionParam);
        intent.putExtra("Evaluation", item.actionParam);
        // The caller's onActivityResult receives request code 60234 when this screen closes.
        activity.startActivityForResult(intent, 60234);
    }

    public void setData(BaseActivity hostActivity, ActionItem item, String orderParams) {
        this.hostActivity = hostActivity;
        this.orderParams = orderParams;
        // Five stars with step 1 keep the rating to a whole number from 0 to 5, which isRated
        // tests against 0.
        ratingBar = new RatingBar(hostActivity);
        // Generated ids let the RelativeLayout BELOW rules name their anchors; below() reads the
        // anchor's id, so the anchor must have one first.
        ratingBar.setId(generateViewId());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1.0F);
        addView(ratingBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addPicView = new ImageView(hostActivity);
        addPicView.setId(generateViewId());
        addPicView.setImageResource(R.drawable.evaluation_add_pic);
        addPicView.setOnClickListener(new CoverPicClickListener(this));
        // The add-picture image and the grid both hang directly below the rating bar; because the
        // grid starts GONE, only the image shows at first.
        addView(addPicView, below(ratingBar, ViewGroup.LayoutParams.WRAP_CONTENT));
        picGrid = new GridView(hostActivity);
        // The grid takes a fixed resource id instead of a generated one, so it can be looked up by
        // that id.
        picGrid.setId(R.id.evaluation_pic_grid);
        picGrid.setNumColumns(4);
        picGrid.setVisibility(View.GONE);
        addView(picGrid, below(ratingBar, ViewGroup.LayoutParams.MATCH_PARENT));
        inputLayout = new RelativeLayout(hostActivity);
        inputLayout.setId(generateViewId());
        contentEdit = new EditText(hostActivity);
        contentEdit.setId(generateViewId());
        contentEdit.setMinLines(3);
        contentEdit.addTextChangedListener(new RemainingCharsWatcher(this));
        inputLayout.addView(contentEdit, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countView = new TextView(hostActivity);
        // Each "#" in the string resource becomes 140, so a template "# left" shows "140 left".
        countView.setText(hostActivity.getString(R.string.evaluation_remaining).replace("#", "140"));
        // below() builds RelativeLayout params, which place the count under the edit text inside
        // inputLayout before it is pinned to the right edge.
        LayoutParams countParams = below(contentEdit, ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.addRule(ALIGN_PARENT_RIGHT);
        inputLayout.addView(countView, countParams);
        // The input area is anchored under the add-picture image, not under the grid.
        addView(inputLayout, below(addPicView, ViewGroup.LayoutParams.MATCH_PARENT));
        Button submit = new Button(hostActivity);
        submit.setText(R.string.evaluation_submit);
        submit.setOnClickListener(new SubmitEvaluationClickListener(this, item));
        addView(submit, below(inputLayout, ViewGroup.LayoutParams.MATCH_PARENT));
        // These overwrite whatever listener and callback the host held, so only the last view
        // given setData receives them.
        hostActivity.activityResultListener = new PicSelectResultHandler(this);
        hostActivity.refreshCallback = new EvaluationRefreshCallback(this);
        // setData does not scan this folder; getAlbumFolder hands it to whoever calls loadData.
        albumFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * Width as given, height always wrap content, placed under the anchor's id.
     */
    private static LayoutParams below(View anchor, int width) {
        LayoutParams params = new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(BELOW, anchor.getId());
        return params;
    }

    /** Reads the albums of the folder off the UI thread: the folder itself and each folder in it that holds pictures. */
    public static void loadData(final WeShopEvaluationView view, final File folder) {
        // Each call starts its own thread. If calls overlap, each one posts, and the last post
        // decides coverList.
        new Thread(() -> {
            final ArrayList albums = new ArrayList();
            // The root folder's own pictures come first, as an album named after the folder.
            addAlbum(albums, folder);
            // Only direct subfolders are scanned. listFiles gives null when the folder is not a
            // directory or can't be read, and then only the root's album is kept.
            File[] folders = folder.listFiles(File::isDirectory);
            if (folders != null) {
                // Files sort by pathname, so the albums follow folder-name order.
                Arrays.sort(folders);
                for (File each : folders) {
                    addAlbum(albums, each);
                }
            }
            // The assignment runs on the main thread, not on the worker.
            view.handler.post(() -> view.coverList = albums);
        }).start();
    }

    private static void addAlbum(ArrayList albums, File folder) {
        // The name is lower-cased and must match the regex in full, so "IMG_1.JPG" and "a.jpeg"
        // pass while "a.gif" and "a.jpg.bak" don't.
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpe?g|png)"));
        // A folder with no pictures, or one that can't be read, adds no album, so coverList never
        // holds an empty album.
        if (files == null || files.length == 0) {
            return;
        }
        // Paths inside an album are in pathname order.
        Arrays.sort(files);
        AlbumData album = new AlbumData();
        album.name = folder.getName();
        for (File file : files) {
            album.paths.add(file.getPath());
        }
        albums.add(album);
    }

    public static File getAlbumFolder(WeShopEvaluationView view) {
        return view.albumFolder;
    }

    public static BaseActivity getHostActivity(WeShopEvaluationView view) {
        return view.hostActivity;
    }

    public static Handler getHandler(WeShopEvaluationView view) {
        return view.handler;
    }

    public static ArrayList getCoverList(WeShopEvaluationView view) {
        return view.coverList;
    }

    public static ArrayList getSelectedPics(WeShopEvaluationView view) {
        return view.selectedPics;
    }

    public static void setSelectedPics(WeShopEvaluationView view, ArrayList selectedPics) {
        view.selectedPics = selectedPics;
    }

    public static ImageView getAddPicView(WeShopEvaluationView view) {
        return view.addPicView;
    }

    public static GridView getPicGrid(WeShopEvaluationView view) {
        return view.picGrid;
    }

    public static PicAdapter getPicAdapter(WeShopEvaluationView view) {
        return view.picAdapter;
    }

    public static void setPicAdapter(WeShopEvaluationView view, PicAdapter picAdapter) {
        view.picAdapter = picAdapter;
    }

    public static RelativeLayout getInputLayout(WeShopEvaluationView view) {
        return view.inputLayout;
    }

    public static TextView getCountView(WeShopEvaluationView view) {
        return view.countView;
    }

    public static EditText getContentEdit(WeShopEvaluationView view) {
        return view.contentEdit;
    }

    public static InputMethodManager getInputManager(WeShopEvaluationView view) {
        // Looked up from the host activity on each call.
        return (InputMethodManager) view.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static boolean isRated(WeShopEvaluationView view) {
        // False while no star is set.
        return view.ratingBar.getRating() > 0;
    }

    public static ArrayList getUploadResults(WeShopEvaluationView view) {
        return view.uploadResults;
    }

    public static String getOrderParams(WeShopEvaluationView view) {
        return view.orderParams;
    }

    public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
        // The dialog is built on the activity passed in, and the confirm button's listener is
        // given the view.
        new AlertDialog.Builder(activity).setTitle(R.string.apptitle).setMessage(message)
                .setPositiveButton(R.string.whole_confirm, new DialogDismissListener2(view)).show();
    }
}
