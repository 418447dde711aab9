/*
 * Runs a native marker recognizer on a GL camera surface and plays a video and play button over
 * each recognized marker. onCreate builds the video views and player and asks for camera
 * permission; once permission is held, loadDictionaryList reads the entry list, downloads each
 * resource one after another, and onDictionariesCopied hands the file paths to setupSmartAR, which
 * creates the native core and starts rendering. getResult turns the native result into view
 * matrices, visibility changes and a name pushed into matchedObservable. The subjects wired in
 * subscribe() route marker entry, exit, touches and per-frame updates to the handlers below.
 * mSampleCore and mSampleCoreCreateFailed gate the native calls, and mDetectedDictionary links the
 * frame loop to the video handlers.
 */
package jp.pritedor.tour.presentation.view.activity;

import app.activity.handlers.VersionCheckActivity;
import app.binding.ActivitySmartArBinding;
import app.config.ApiConfig;
import app.config.InfoMenuType;
import app.config.ResultType;
import app.config.StoragePaths;
import app.data.ListStatus;
import app.data.StatusInfo;
import app.data.StatusMessage;
import app.database.Movie;
import app.event.ActionEvent;
import app.module.AppComponent;
import app.tour.presenter.AddressPresenter;
import app.tour.presenter.SettingsPresenter;
import app.data2.SettingsRepository;
import app.handler.ActivityEventHandler;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

import app.util.EnumOrdinals;
import solver.UrlBuilder;

import v4.ButtonUpdater;
import v4.CompletionListener;
import v4.PreparedListener;
import v4.VideoPlayer;
import v4.VideoUpdater;

/**
 * Implements OnTouchListener so that touches on the GL view, registered in setupSmartAR, reach
 * onTouch.
 */
public class ReadARActivity extends VersionCheckActivity implements View.OnTouchListener{
    /**
     * Returns the handle stored in mSampleCore, which each other native method takes as core_ptr.
     * setupSmartAR passes the downloaded file paths as ids and their file names as yamls, both in
     * the same order.
     */
    private native long nativeCreate(Context context, int recognize_mode, int detect_mode, String[] ids, String[] yamls);
    private native boolean nativeCreateFailed(long core_ptr);
    private native void nativeDestroy(long core_ptr);
    private native void nativeResume(long core_ptr, SurfaceView surface_view);
    private native void nativePause(long core_ptr);
    private native void nativeSurfaceCreated(long core_ptr);
    private native void nativeSurfaceChanged(long core_ptr, int width, int height);
    private native void nativeDestroySurface(long core_ptr);
    private native void nativeDrawFrame(long core_ptr);
    /**
     * getResult treats a null or empty string as no marker; a non-empty string goes into
     * matchedObservable, where only names ending in ".dic" pass on.
     */
    private native String nativeGetResult(long core_ptr);
    /**
     * Read only after a failed create; setupSmartAR looks the value up among the SmartInitResult
     * codes.
     */
    private native int nativeSmartInitResultCode(long core_ptr);
    private native void nativeSetVideoTranslation(long core_ptr, float x, float y, float z);
    private native void nativeSetVideoRotation(long core_ptr, float rx, float ry, float rz);
    private native void nativeSetVideoScale(long core_ptr, float scale);
    private native void nativeSetVideoDimension(long core_ptr, int width, int height);
    private native void nativeSetButtonScale(long core_ptr, float scale);
    private native void nativeSetButtonDimension(long core_ptr, int width, int height);
    private native void nativeInitializeCameraSettings(long core_ptr, int whiteBalance, int focusMode, int sharpness, int iso, int exposureComp, int exposureTime, int brightness, int contrast, int saturation);

    /**
     * Each array is read as four x,y pairs, and getResult maps -1 and 1 onto the edges of the
     * surface.
     */
    private native float[] nativeGetVideoVertices(long core_ptr);
    private native float[] nativeGetButtonVertices(long core_ptr);

    static {
        // Loaded during class initialization, so both libraries are in place before any native
        // method of an instance can run.
        System.loadLibrary("smartar");
        System.loadLibrary("sample_api");
    }

    /**
     * Dialog codes handed to showErrorDialog(int).
     */
    public static final int SMART_INIT_ERROR_DIALOG = 1;
    private static final int SMART_EXPIRED_LICENSE_DIALOG = 2;
    private static final int CAMERA_FAILED_DIALOG = 3;
    /**
     * Request code that onRequestPermissionsResult matches to recognize the camera request.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 100;

    private ActivitySmartArBinding binding;

    @Inject
    public SettingsPresenter commonNaviViewModel;

    @Inject
    public AddressPresenter viewModel;

    @Inject
    public ActivityEventHandler colorViewModel;

    /**
     * Passed to nativeCreate as recognize_mode.
     */
    private final int mDefaultRecogMode = 0;
    /**
     * Native core handle. onDestroy resets it to 0, and onDrawFrame draws only while it is
     * non-zero.
     */
    private long mSampleCore;
    /**
     * Starts true so that the renderer callbacks, getResult, onPause and onResume skip native
     * calls until a core exists. After a grant it turns false, but onPause and onAsItIs also check
     * mGLView, which stays null until setupSmartAR. setupSmartAR then sets the flag from
     * nativeCreateFailed.
     */
    private boolean mSampleCoreCreateFailed = true;
    /**
     * Cleared in onPause and set after a resume. onDrawFrame and the render request posted by
     * getResult both require it.
     */
    public boolean mDoRendering = false;
    private GLSurfaceView mGLView;
    private SurfaceView mDummyView;
    /**
     * Set by onPause only when a core and GL view exist. onResume resumes only while it is set.
     */
    private boolean isOnPause;

    /**
     * Video surface. It sits at z 1, below the play button at z 2.
     */
    public TextureView mTextureView = null;
    private ImageView mPlayButtonView = null;
    private View mInstructionView;

    private VideoPlayer mVideoPlayer;
    /**
     * Receives the native result string on each getResult call, or "" when nothing is recognized.
     */
    private Subject<String> matchedObservable = PublishSubject.create();

    private boolean mShowPlayButton = false;
    /**
     * Wall-clock time in milliseconds at which updateVideoFade should start the video; -1 means no
     * start is pending.
     */
    private long mVideoStartSchedule = -1;
    /**
     * Top alpha of the video, taken from the entry's chroma key colour in loadVideoByDictionary
     * and multiplied into every fade step.
     */
    private float mVideoAlpha = 1.0f;

    /**
     * Matched by code against Movie.trigger. AUTOMATIC schedules playback on detection and BUTTON
     * shows the play button. An unmatched code leaves INVALID, under which onMarkerDetected does
     * neither.
     */
    public enum TriggerOption
    {
        INVALID(0),
        AUTOMATIC(1),
        BUTTON(2);

        public final int code;
        private TriggerOption(int c) { this.code = c; }
    }

    /**
     * Matched against Movie.endFrame. FIRST_FRAME sets the player's rewindOnEnd, and REMOVE makes
     * getResult hide the texture once playback has completed.
     */
    public enum EndFrameOption
    {
        INVALID(0),
        FIRST_FRAME(1),
        LAST_FRAME(2),
        REMOVE(3);

        public final int code;
        private EndFrameOption(int c) { this.code = c; }
    }

    /**
     * Matched against Movie.outFrame. With REMOVE, onVideoExitFrame stops and hides the video when
     * the marker is lost.
     */
    public enum OutFrameOption
    {
        INVALID(0),
        REMOVE(1),
        KEEP(2);

        public final int code;
        private OutFrameOption(int c) { this.code = c; }
    }

    /**
     * Result of the AR SDK's init, as nativeSmartInitResultCode reports it. The SDK's own names and
     * codes aren't known here: the entries are named by their role where this activity shows it,
     * else INIT_ERROR_n. The codes are the native stand-in's (stubs/native/sample_api.c): 0 for
     * success and -n for the entry of ordinal n; EXPIRED_LICENSE (ordinal 16) is the one this
     * activity shows SMART_EXPIRED_LICENSE_DIALOG for.
     */
    public enum SmartInitResult
    {
        SUCCESS(0),
        INIT_ERROR_1(-1),
        INIT_ERROR_2(-2),
        INIT_ERROR_3(-3),
        INIT_ERROR_4(-4),
        INIT_ERROR_5(-5),
        INIT_ERROR_6(-6),
        INIT_ERROR_7(-7),
        INIT_ERROR_8(-8),
        INIT_ERROR_9(-9),
        INIT_ERROR_10(-10),
        INIT_ERROR_11(-11),
        INIT_ERROR_12(-12),
        INIT_ERROR_13(-13),
        INIT_ERROR_14(-14),
        INIT_ERROR_15(-15),
        EXPIRED_LICENSE(-16);

        /**
         * setupSmartAR finds the entry by a linear search for an equal code.
         */
        public final int code;
        private SmartInitResult(int c) { this.code = c; }
    }

    /**
     * Pairs a recognized name with the first list entry whose url contains it, which may be null,
     * and records whether the current time falls in that entry's window. dispose does nothing and
     * isDisposed always returns false.
     */
    public final class DictionaryItem implements Disposable {
        public String name;
        public Movie dictionary;
        public boolean inPeriod;
        public DictionaryItem(String name, Movie dictionary)
        {
            this.name = name;
            this.dictionary = dictionary;
            // Milliseconds divided by 1000, so the window's bounds are compared in seconds. The
            // start is inclusive and the end exclusive: with start 900, end 1000 and now 1000,
            // inPeriod is false.
            long now = Calendar.getInstance().getTime().getTime() / 1000L;
            inPeriod = dictionary != null &&
                    dictionary.startDateTime <= now &&
                    now < dictionary.endDateTime;
        }

        @Override
        public final void dispose() {

        }

        @Override
        public boolean isDisposed() {
            return false;
        }
    }

    /**
     * The enter subject carries items that onMarkerEntered sends down the video path. The exit
     * subject carries the tracked entry when recognition is lost. The touch subject carries
     * GL-view taps made while an entry is tracked. The update subject carries the tracked entry on
     * each getResult call.
     */
    private Subject<DictionaryItem> videoMarkerEnterFrameObservable = PublishSubject.create();
    private Subject<Movie> videoMarkerExitFrameObservable = PublishSubject.create();
    private Subject<Movie> videoTouchObservable = PublishSubject.create();
    private Subject<Movie> videoUpdateObservable = PublishSubject.create();

    /**
     * Last entry loaded into the player. loadVideoByDictionary compares by identity, so the same
     * object is only rewound, never reloaded.
     */
    private Movie mLoadedDictionary;
    /**
     * Entry that the frame loop is tracking. onMarkerEntered sets it for video entries, and
     * getResult clears it once recognition is lost.
     */
    private Movie mDetectedDictionary;
    private TriggerOption mTriggerOption = TriggerOption.AUTOMATIC;
    private EndFrameOption mOnEndFrameOption = EndFrameOption.LAST_FRAME;
    private OutFrameOption mOnOutFrameOption = OutFrameOption.REMOVE;

    /**
     * Combines the cache directory and the file name through UrlBuilder.join on a fresh builder.
     */
    private static String getSavePath(String filename)
    {
        return UrlBuilder.join(new StringBuilder(), StoragePaths.CACHE_DIR, filename);
    }

    /**
     * Filter for the payment-methods stream in onMarkerEntered; only a Success status lets
     * openContentUrl run.
     */
    public static boolean isDownloadSuccess(StatusMessage result) throws Exception {
        return result.status == ResultType.Success;
    }

    /**
     * Cuts at the last ".dic", so "abc.dic" gives "abc" and "a.dic.bak" gives "a". A name without
     * ".dic" makes substring throw, but the stream filters with isDicFile first, so only names
     * ending in ".dic" reach this.
     */
    public static String stripDicExtension(String itemName) throws Exception {
        String name = itemName;
        name = name.substring(0, name.lastIndexOf(".dic"));
        return name;
    }

    /**
     * Also drops the "" that getResult sends when nothing is recognized.
     */
    public static boolean isDicFile(String file) throws Exception {
        return file.endsWith(".dic");
    }

    /**
     * The one-element arrays are mutable holders shared across calls from the same download
     * stream. Each success writes its path and name at index dlUnit[0] and advances it. The first
     * failure clears the flag, and later results are then ignored: with three downloads and a
     * failed second, only index 0 is filled.
     */
    public static void collectDownloadedFile(boolean[] dlSucceeded, String[] dlContentPath, int[] dlUnit, String[] dlName, StatusInfo result) {
        if (dlSucceeded[0]) {
            if (result.status == ResultType.Success) {
                // result.details is taken as the downloaded file's path.
                File file = new File(result.details);
                String path = file.getAbsolutePath();
                String name = file.getName();
                dlContentPath[dlUnit[0]] = path;
                dlName[dlUnit[0]] = name;
                ++dlUnit[0];
            } else {
                dlSucceeded[0] = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_ar);

        AppComponent appComponent = ((AppComponent) GoodsApplication.instance.getComponent());
        commonNaviViewModel = new SettingsPresenter();
        viewModel = new AddressPresenter(new SettingsRepository(appComponent.arRepository(), appComponent.goodsDataSource()),
                appComponent.resourceLoaderProvider.get());
        colorViewModel = new ActivityEventHandler();
        subscriptions.add(viewModel);

        isOnPause = false;

        binding.setCommonNaviViewModel(commonNaviViewModel);
        binding.setColorViewModel(colorViewModel);

        commonNaviViewModel.setLocked(true);

        // The title is fetched on a new thread and applied on the main thread through
        // setNavigationTitle.
        subscriptions.add(viewModel.addressSource.remoteStore.getNavigationTitle(InfoMenuType.GOODS_APP_PLUS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setNavigationTitle));

        // Applies the bound presenters to the views now rather than on the next frame.
        binding.executePendingBindings();

        // If permission is already held, loadDictionaryList subscribes here. Its results are
        // delivered through the main thread's queue, so they arrive after onCreate has finished
        // building mVideoPlayer below.
        requestCameraPermission();

        mTextureView = new TextureView(this);
        binding.arContainer.addView(mTextureView);
        mTextureView.setZ(1.0f);

        mPlayButtonView = new ImageView(this);
        binding.arContainer.addView(mPlayButtonView);
        mPlayButtonView.setZ(2.0f);
        // MATRIX scale type lets a matrix place the button image instead of the view fitting it.
        mPlayButtonView.setScaleType(ImageView.ScaleType.MATRIX);
        mPlayButtonView.setVisibility(View.INVISIBLE);

        mVideoPlayer = new VideoPlayer();
        mVideoPlayer.context = this;
        mVideoPlayer.textureView = mTextureView;
        mVideoPlayer.playButtonView = mPlayButtonView;
        // A surface that is already available would not fire the listener, so the callback is
        // called directly in that case.
        mTextureView.setSurfaceTextureListener(mVideoPlayer);
        if (mVideoPlayer.textureView.isAvailable()) {
            mVideoPlayer.onSurfaceTextureAvailable(mVideoPlayer.textureView.getSurfaceTexture(),
                    mVideoPlayer.textureView.getWidth(), mVideoPlayer.textureView.getHeight());
        }
        mVideoPlayer.mediaPlayer = new MediaPlayer();
        mVideoPlayer.mediaPlayer.setOnPreparedListener(new PreparedListener(mVideoPlayer));
        mVideoPlayer.mediaPlayer.setOnCompletionListener(new CompletionListener(mVideoPlayer));
        // Update tasks that getResult posts to the views after it rewrites videoMatrix and
        // buttonMatrix.
        mVideoPlayer.videoTransformTask = new VideoUpdater(mVideoPlayer);
        mVideoPlayer.buttonTransformTask = new ButtonUpdater(mVideoPlayer);

        AssetManager assets = mVideoPlayer.context.getResources().getAssets();
        // The image size kept here feeds the fit matrix in getResult and nativeSetButtonDimension.
        // A failed open or decode, including a null bitmap, is caught and only printed.
        try (InputStream stream = assets.open("ar/ar_play_button.png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            mVideoPlayer.playButtonView.setImageBitmap(bitmap);
            mVideoPlayer.buttonImageSize.set(bitmap.getWidth(), bitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mInstructionView = binding.rootView.findViewById(R.id.activity_smart_ar_label_instruction);

        // Subscribes the subjects last, after all the views they touch exist.
        subscribe();
    }

    private void subscribe()
    {
        // distinctUntilChanged passes one item per change of result, so a marker held across
        // frames is looked up once, and going through "" lets the same marker fire again.
        // subscribeOn does not move a subject's emissions, so the filter, maps and blocking lookup
        // run on whichever thread calls onNext. Only onMarkerEntered is moved to the main thread.
        subscriptions.add(
                matchedObservable
                .distinctUntilChanged()
                .filter(ReadARActivity::isDicFile)
                .map(ReadARActivity::stripDicExtension)
                .map(this::findDictionaryByName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMarkerEntered));

        // Action events from the navigation presenter's bus go to onFinishRequested.
        subscriptions.add(commonNaviViewModel.eventBus
                .toObservable(ActionEvent.class)
                .subscribe(this::onFinishRequested));

        subscriptions.add(
                videoMarkerEnterFrameObservable
                .subscribe(this::onMarkerDetected, ReadARActivity::logError));

        subscriptions.add(
                videoMarkerExitFrameObservable
                .subscribe(this::onVideoExitFrame));

        // Errors from updateVideoFade go to ignoreError.
        subscriptions.add(
                videoUpdateObservable
                .subscribe(this::updateVideoFade, ReadARActivity::ignoreError));

        subscriptions.add(
                videoTouchObservable
                .subscribe(this::onDictionaryPlayButtonShown));
    }

    public void setNavigationTitle(String s) throws Exception {
        commonNaviViewModel.setTag(s);
    }

    /**
     * Finishes only for the event whose type, through EnumOrdinals.ordinal, gives 2.
     */
    public void onFinishRequested(ActionEvent event) throws Exception {
        if (EnumOrdinals.ordinal(event.type) == 2) {
            finish();
        }
    }

    /**
     * Blocks on a fresh list read for each name and takes the first entry, in list order, whose
     * url contains the name. With "poster", an entry "…/poster2…" earlier in the list would win.
     * With no match the item carries a null entry.
     */
    public DictionaryItem findDictionaryByName(String name) throws Exception {
        ListStatus result = viewModel.addressSource.localStore.getCart().blockingGet();
        Movie dictionary = Observable
                .fromIterable(result.items)
                .filter(d -> isDictionaryMatch(name, d))
                .blockingFirst(null);
        return new DictionaryItem(name, dictionary);
    }

    public static void logError(Throwable throwable) throws Exception {
        throwable.getMessage();
        throwable.printStackTrace();
    }

    /**
     * Error handler that deliberately does nothing, used for the per-frame update stream.
     */
    public static void ignoreError(Throwable ignore) throws Exception {
    }

    /**
     * Returns at once if the target file already exists. Any IOException ends the copy without
     * reporting it.
     */
    private void copyFileToContentDir(String filename, String path){
        String contentPath = getSavePath(path);
        AssetManager asset = getAssets();

        File saveFile = new File(contentPath);
        if ( saveFile.exists() ) {
            return;
        }

        try {
            InputStream is = asset.open(filename,
                    AssetManager.ACCESS_STREAMING);
            OutputStream os = new FileOutputStream(contentPath);
            byte[] byteBuff = new byte[is.available()];
            int length;
            while( (length=is.read(byteBuff)) != -1 ){
                os.write(byteBuff, 0, length);
            }
            is.close();
            os.flush();
            os.close();
        } catch (IOException e){
            return;
        }
    }

    /**
     * Without permission the flag stays true and the request's result arrives in
     * onRequestPermissionsResult. With permission, loading starts at once.
     */
    private void requestCameraPermission()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mSampleCoreCreateFailed = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSIONS_REQUEST_CAMERA);
        }
        else
        {
            loadDictionaryList();
        }
    }

    /**
     * Reads the list on a new thread and delivers it on the main thread. onDictionaryListLoaded
     * ignores a non-success status.
     */
    private void loadDictionaryList()
    {
        subscriptions.add(
                viewModel.addressSource.localStore.getCart()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDictionaryListLoaded));
    }

    /**
     * Single.concat subscribes to the downloads one after another, so results arrive in list
     * order. An error ends the stream with the init error dialog, and the completion callback then
     * never runs. An empty list completes at once and sets up the recognizer with no dictionaries.
     */
    public void onDictionaryListLoaded(ListStatus result) throws Exception {
        if (result.status == ResultType.Success)
        {
            ArrayList<Single<StatusInfo>> singles = new ArrayList<>();
            List<Movie> dictionaries = result.items;
            for(Movie d : dictionaries){
                singles.add(viewModel.session.loadResource(d.url, false));
            }
            final boolean[] dlSucceeded = {true};
            // Sized to the whole list. Slots after a failure stay null, but a failure also clears
            // dlSucceeded, so they are never used.
            final String[] dlContentPath = new String[dictionaries.size()];
            final String[] dlName = new String[dictionaries.size()];
            final int[] dlUnit = {0};
            subscriptions.add(Single.concat(singles)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(p -> collectDownloadedFile(dlSucceeded, dlContentPath, dlUnit, dlName, p),
                            error -> showErrorDialog(SMART_INIT_ERROR_DIALOG),
                            () -> onDictionariesCopied(dlSucceeded, dlContentPath, dlName)));
        }
    }

    /**
     * setupSmartAR updates mSampleCoreCreateFailed, so it is read afterwards. A failed create has
     * already shown its dialog there. mDummyView was set to null in setupSmartAR, so nativeResume
     * receives null.
     */
    public void onDictionariesCopied(boolean[] dlSucceeded, String[] dlContentPath, String[] dlName) {
        if (dlSucceeded[0])
        {
            setupSmartAR(dlContentPath, dlName);
            if (!mSampleCoreCreateFailed)
            {
                nativeResume(mSampleCore, mDummyView);
                mGLView.onResume();
                mDoRendering = true;
            }
        }
        else
        {
            showErrorDialog(SMART_INIT_ERROR_DIALOG);
        }
    }

    private void setupSmartAR(String[] dlContentPath, String[] dlName) {
        {
            // Added last, so the GL view lies over the texture and button views in the container.
            // Their drawing order comes from z values and setZOrderMediaOverlay.
            mGLView = new GLSurfaceView(this);
            mGLView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mGLView.setKeepScreenOn(true);
            binding.arContainer.addView(mGLView);

            // Requests an OpenGL ES 2.0 context.
            mGLView.setEGLContextClientVersion(2);
            mGLView.setEGLConfigChooser(5, 6, 5, 0, 0, 0);

            // GLSurfaceView keeps the last chooser set, so this one replaces the RGB565 chooser
            // above. It picks a config close to 16-bit RGB with a depth buffer.
            mGLView.setEGLConfigChooser(true);
            // The GL surface is placed over other surface views but behind the window, so the
            // texture view and button, being ordinary views, draw over the camera image.
            mGLView.setZOrderMediaOverlay(true);

            // On surface loss the video is stopped and the native side releases its surface before
            // the EGL surface is destroyed. Without a core, only the EGL surface is destroyed.
            mGLView.setEGLWindowSurfaceFactory(new GLSurfaceView.EGLWindowSurfaceFactory(){
                @Override
                public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object surface) {
                    return egl.eglCreateWindowSurface(display, config, surface, null);
                }
                @Override
                public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
                    if (mSampleCoreCreateFailed)
                    {
                        egl.eglDestroySurface(display, surface);
                        return;
                    }
                    stopVideoImmediately();
                    nativeDestroySurface(mSampleCore);
                    egl.eglDestroySurface(display, surface);
                }
            });

            mGLView.setOnTouchListener(this);

            // The callbacks run on GL thread and return early until a core exists.
            mGLView.setRenderer(new GLSurfaceView.Renderer() {
                @Override
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    if (mSampleCoreCreateFailed)
                    {
                        return;
                    }
                    nativeSurfaceCreated(mSampleCore);
                }
                @Override
                public void onSurfaceChanged(GL10 gl, int width, int height) {
                    if (mSampleCoreCreateFailed)
                    {
                        return;
                    }
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Portrait adds 48dp to the height and landscape adds 42dp to the width. At
                    // density 3.0, a 1080×2200 portrait surface becomes 1080×2344. The enlarged
                    // size is what getResult uses to map vertices.
                    switch(getResources().getConfiguration().orientation){
                        case Configuration.ORIENTATION_PORTRAIT:
                            height += (int) (metrics.density * 48.0f);
                            break;
                        case Configuration.ORIENTATION_LANDSCAPE:
                            width += (int) (metrics.density * 42.0f);
                            break;
                        default:
                            break;
                    }
                    nativeSurfaceChanged(mSampleCore, width, height);
                    mVideoPlayer.surfaceWidth = width;
                    mVideoPlayer.surfaceHeight = height;
                }
                @Override
                public void onDrawFrame(GL10 gl) {
                    if (mSampleCoreCreateFailed)
                    {
                        return;
                    }
                    // Drawing also requires rendering to be enabled and the activity not paused.
                    if (!mDoRendering || isOnPause) return;
                    if (mSampleCore != 0)
                    {
                        nativeDrawFrame(mSampleCore);
                    }
                }
            });

            // Frames are drawn only on request. The requestRender that getResult posts at its end
            // is what asks for the next frame here.
            mGLView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }

        mDummyView = null;
        // Detect mode 0 and the downloaded paths and names, in matching order.
        mSampleCore = nativeCreate(getApplicationContext(), mDefaultRecogMode, 0, dlContentPath, dlName);
        mSampleCoreCreateFailed = nativeCreateFailed(mSampleCore);

        // Neutral transform and default sizes. loadVideoByDictionary replaces translation,
        // rotation and scale per entry, setShowPlayButton resends the button size, and getResult
        // sends the real video size once the player state is 3.
        if (!mSampleCoreCreateFailed) {
            nativeSetVideoTranslation(mSampleCore, 0.0f, 0.0f, 0.0f);
            nativeSetVideoRotation(mSampleCore, 0.0f, 0.0f, 0.0f);
            nativeSetVideoScale(mSampleCore, 1.0f);
            nativeSetVideoDimension(mSampleCore,1920, 1080);
            nativeSetButtonScale(mSampleCore, 0.8f);
            nativeSetButtonDimension(mSampleCore,512, 512);
        }

        if (mSampleCoreCreateFailed)
        {
            int smartInitResultCode = nativeSmartInitResultCode(mSampleCore);
            SmartInitResult resultType = null;
            for (SmartInitResult type : SmartInitResult.values()) {
                if (smartInitResultCode == type.code) {
                    resultType = type;
                    break;
                }
            }
            // When no entry matches the init code, resultType stays null and no dialog is shown.
            if (resultType != null) {
                // Any matched code other than EXPIRED_LICENSE, SUCCESS included, gets the init
                // error dialog.
                if (resultType != SmartInitResult.EXPIRED_LICENSE) {
                    showErrorDialog(SMART_INIT_ERROR_DIALOG);
                } else {
                    showErrorDialog(SMART_EXPIRED_LICENSE_DIALOG);
                }
            }
        }
        else
        {
            nativeInitializeCameraSettings(mSampleCore, -1, -1, -1, -1, -1, -1, -1, -1, -1);
        }
    }

    /**
     * Each dialog code leads to the same no-argument showErrorDialog of the base class; the code
     * is not passed on.
     */
    public void showErrorDialog(int dialog)
    {
        showErrorDialog();
    }

    @Override
    public void onDestroy() {
        // The core is destroyed only if it was created, and the handle is zeroed so onDrawFrame
        // stops calling into it.
        if (!mSampleCoreCreateFailed) {
            nativeDestroy(mSampleCore);
            mSampleCore = 0;
        }

        MediaPlayer mediaPlayer = mVideoPlayer.mediaPlayer;
        // A prepared player is stopped before it is released. Fields are nulled so that no view or
        // context stays reachable from the player.
        if (mediaPlayer != null) {
            if (mVideoPlayer.state == 3) {
                mediaPlayer.stop();
            }
            mVideoPlayer.mediaPlayer.release();
            mVideoPlayer.mediaPlayer = null;
        }
        Surface surface = mVideoPlayer.surface;
        if (surface != null) {
            surface.release();
            mVideoPlayer.surface = null;
        }
        if (mVideoPlayer.textureView != null) {
            mVideoPlayer.textureView = null;
        }
        if (mVideoPlayer.context != null) {
            mVideoPlayer.context = null;
        }
        if (mVideoPlayer.playButtonView != null) {
            mVideoPlayer.playButtonView = null;
        }

        // The base class's teardown runs last, after the native core and player are released.
        super.onDestroy();
    }

    /**
     * An empty grantResults, which a cancelled request gives, counts as a denial. A grant clears
     * the flag before loading, and setupSmartAR later sets it again from the native result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA: {
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mSampleCoreCreateFailed = false;
                    loadDictionaryList();
                } else {
                    showErrorDialog(CAMERA_FAILED_DIALOG);
                }
                return;
            }
        }
    }

    /**
     * Acts only after onPause has marked a pause with a live core. The first start after onCreate
     * comes from onDictionariesCopied instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isOnPause) {
            if (!mSampleCoreCreateFailed) {
                isOnPause = false;
                nativeResume(mSampleCore, mDummyView);
                mGLView.onResume();
                mDoRendering = true;
            }
        }
    }

    /**
     * Opens TopActivity with check_out_key set to true. CLEAR_TOP finishes any activities above an
     * existing TopActivity in the task.
     */
    @Override
    public void onCheckOut()
    {
        super.onCheckOut();
        isOnPause = false;
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Resumes the native core and GL view but leaves mDoRendering as it is, so onDrawFrame draws
     * only if rendering is still enabled.
     */
    @Override
    public void onAsItIs() {
        super.onAsItIs();
        isOnPause = false;
        if (!mSampleCoreCreateFailed && mGLView != null) {
            nativeResume(mSampleCore, mDummyView);
            mGLView.onResume();
        }
    }

    /**
     * Rendering is disabled before the GL thread and native core pause. When a live session was
     * paused, the activity then finishes, after super.onPause.
     */
    @Override
    public void onPause() {
        if (!mSampleCoreCreateFailed && mGLView != null) {
            mDoRendering = false;
            mGLView.onPause();
            nativePause(mSampleCore);
            isOnPause = true;
        }

        super.onPause();

        if (!mSampleCoreCreateFailed && mGLView != null) {
            finish();
        }
    }

    /**
     * Runs the per-frame handling in getResult.
     */
    public void drawFrame() {
        getResult();
    }

    private void getResult() {
        if (mSampleCoreCreateFailed)
        {
            return;
        }

        // While an entry is tracked, each call feeds updateVideoFade so a scheduled start and
        // fade-in can advance.
        if (mDetectedDictionary != null)
        {
            videoUpdateObservable.onNext(mDetectedDictionary);
        }

        // Once the player state is 3, the native side gets the size that playVideoImmediately read
        // from the player.
        if (mSampleCore != 0 && mVideoPlayer.state == 3) {
            nativeSetVideoDimension(mSampleCore, mVideoPlayer.videoWidth, mVideoPlayer.videoHeight);
        }

        String result = nativeGetResult(mSampleCore);
        boolean detected = result != null && result.length() > 0;

        // map the normalized vertices onto surface pixel coordinates
        float[] video_vertices = nativeGetVideoVertices(mSampleCore);
        // x maps to width/2 + x·width/2, so -1 and 1 land at 0 and 1080 on a 1080-wide surface. y
        // is flipped and moved up by |surfaceHeight − textureHeight|: with 2344 and 2200, y=1
        // gives −144 and y=−1 gives 2200.
        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0) {
                float x = video_vertices[i];
                float width = mVideoPlayer.surfaceWidth;
                video_vertices[i] = width / 2.0f + x * width / 2.0f;
            } else {
                float y = video_vertices[i];
                int surfaceHeight = mVideoPlayer.surfaceHeight;
                float height = surfaceHeight;
                video_vertices[i] = height / 2.0f + -(y * height / 2.0f) - Math.abs(surfaceHeight - mVideoPlayer.textureHeight);
            }
        }
        Matrix videoTransform = mVideoPlayer.quadToMatrix(video_vertices);
        mVideoPlayer.videoMatrix.reset();
        mVideoPlayer.videoMatrix.preConcat(videoTransform);
        // preScale acts first, so texture-view points are divided by the texture size before the
        // quad transform is applied. The task is posted so the matrix is set on the view's thread.
        mVideoPlayer.videoMatrix.preScale(1.0f / mVideoPlayer.textureWidth, 1.0f / mVideoPlayer.textureHeight);
        mVideoPlayer.textureView.post(mVideoPlayer.videoTransformTask);

        float[] button_vertices = nativeGetButtonVertices(mSampleCore);
        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0) {
                float x = button_vertices[i];
                int width = mVideoPlayer.surfaceWidth;
                // width/2 and height/2 here are integer divisions: a 1081-wide surface gives 540,
                // not 540.5.
                button_vertices[i] = x * width / 2.0f + width / 2;
            } else {
                float y = button_vertices[i];
                int height = mVideoPlayer.surfaceHeight;
                button_vertices[i] = -(y * height / 2.0f) + height / 2 - Math.abs(height - mVideoPlayer.textureHeight);
            }
        }
        Matrix buttonTransform = mVideoPlayer.quadToMatrix(button_vertices);
        mVideoPlayer.buttonMatrix.reset();
        mVideoPlayer.buttonMatrix.preConcat(buttonTransform);
        mVideoPlayer.buttonMatrix.preScale(1.0f / mVideoPlayer.textureWidth, 1.0f / mVideoPlayer.textureHeight);
        mVideoPlayer.buttonViewSize.set(mVideoPlayer.playButtonView.getWidth(), mVideoPlayer.playButtonView.getHeight());
        RectF imageRect = new RectF(0.0f, 0.0f, mVideoPlayer.buttonImageSize.x, mVideoPlayer.buttonImageSize.y);
        RectF viewRect = new RectF(0.0f, 0.0f, mVideoPlayer.buttonViewSize.x, mVideoPlayer.buttonViewSize.y);
        // Fits the image rectangle into the view, centred and keeping its aspect. A 512×512 image
        // in a 1080×2344 view scales by 2.109 and moves down 632. Pre-concatenating applies the
        // fit before the quad mapping.
        mVideoPlayer.buttonFitMatrix.setRectToRect(imageRect, viewRect, Matrix.ScaleToFit.CENTER);
        mVideoPlayer.buttonMatrix.preConcat(mVideoPlayer.buttonFitMatrix);
        float textureWidth = mVideoPlayer.textureWidth;
        float textureHeight = mVideoPlayer.textureHeight;
        // Scales x by the texture's aspect around a pivot at half the image width and half the
        // texture height. The pivot's x expression reduces to buttonImageSize.x / 2.
        mVideoPlayer.buttonMatrix.preScale(textureWidth / textureHeight, 1.0f,
                mVideoPlayer.buttonImageSize.x / textureWidth * textureWidth / 2.0f, textureHeight / 2.0f);
        mVideoPlayer.playButtonView.post(mVideoPlayer.buttonTransformTask);

        int visibility = View.VISIBLE;
        // && binds before ||, so the video hides when nothing is recognized, or when playback has
        // completed under EndFrameOption.REMOVE.
        if (!detected || mVideoPlayer.completed && mOnEndFrameOption == EndFrameOption.REMOVE) {
            visibility = View.INVISIBLE;
        }
        // Posts only on a change, reusing one shared task object.
        if (mVideoPlayer.textureView.getVisibility() != visibility) {
            VideoPlayer.VisibilityTask task = mVideoPlayer.videoVisibilityTask;
            task.view = mVideoPlayer.textureView;
            task.visibility = visibility;
            task.view.post(task);
        }

        // Keeps asking the texture view to redraw while the player has not started, so the new
        // matrix is drawn.
        if (!mVideoPlayer.isStarted() && !mVideoPlayer.textureView.isDirty())
        {
            mVideoPlayer.textureView.postInvalidate();
        }

        matchedObservable.onNext(detected ? result : "");
        // Emitted once per loss, because the tracked entry is cleared straight after.
        if (!detected && mDetectedDictionary != null)
        {
            videoMarkerExitFrameObservable.onNext(mDetectedDictionary);
            mDetectedDictionary = null;
        }

        runOnUiThread(this::fadeInstructionView);

        // The conditions are checked again when the runnable runs, since a pause may happen
        // between posting and running.
        mGLView.post(new Runnable() {
            @Override
            public void run() {
                if (mGLView != null && mDoRendering && !isOnPause) {
                    mGLView.requestRender();
                }
            }
        });
    }

    /**
     * Exponential smoothing with the rule new = 0.1·target + 0.9·old, where the target is 0 while
     * an entry is tracked and 1 otherwise. From 1, tracking gives 0.9, 0.81, 0.729; from 0, losing
     * it gives 0.1, 0.19, 0.271.
     */
    public void fadeInstructionView()
    {
        final float delta = 0.1f;
        final float instructionThreshold = 0.9f;

        mInstructionView.setAlpha(delta * (mDetectedDictionary != null ? 0.0f : 1.0f) + instructionThreshold * mInstructionView.getAlpha());
    }

    /**
     * The touch is consumed only while an entry is tracked. Otherwise it is left to other
     * handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(mDetectedDictionary != null){
            videoTouchObservable.onNext(mDetectedDictionary);
            return true;
        }
        return false;
    }

    ///<editor-fold desc="video view methods">
    public void openContentUrl(DictionaryItem item, StatusMessage jsonKey) throws Exception {
        String ymlName = item.name;
        String url = GoodsApplication.instance.getResources().getString(R.string.content_url_format,
                ApiConfig.CONTENT_HOST,
                "YOUR_APP_ID",
                ymlName,
                jsonKey.message);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Plain substring test on the entry's url.
     */
    public static boolean isDictionaryMatch(String itemName, Movie d) throws Exception
    {
        return d.url.contains(itemName);
    }

    /**
     * kind starts at 1 and takes the first candidate from EnumOrdinals.values(2) whose ordinal
     * equals contentsType. Any result other than 1 tracks the entry and sends it down the video
     * path. Otherwise, or with no entry, content opens only when inside the window; a null entry
     * never is.
     */
    public void onMarkerEntered(DictionaryItem item) throws Exception {
        final Movie dictionary = item.dictionary;
        if(dictionary != null){
            final int action = dictionary.contentsType;
            int kind = 1;
            for (int candidate : EnumOrdinals.values(2)) {
                if (EnumOrdinals.ordinal(candidate) == action) {
                    kind = candidate;
                    break;
                }
            }
            if (kind != 1) {
                mDetectedDictionary = item.dictionary;

                videoMarkerEnterFrameObservable.onNext(item);
                return;
            }
        }

        if(item.inPeriod){
            subscriptions.add(viewModel.addressSource.localStore.getPaymentMethods()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(ReadARActivity::isDownloadSuccess)
                    .subscribe(key -> openContentUrl(item, key)));
        }
    }

    /**
     * Entries outside their window hide the video. Inside, nothing is reloaded while the player
     * state is 2. mTriggerOption is read after loadVideoByDictionary has set it from this entry;
     * INVALID neither schedules nor shows the button.
     */
    public void onMarkerDetected(DictionaryItem item)
    {
        if (item.inPeriod)
        {
            if(mVideoPlayer.state != 2){
                loadVideoByDictionary(item.dictionary);
                switch(mTriggerOption){
                    case AUTOMATIC:
                        schedulePlayVideo((long) item.dictionary.delay);
                        break;
                    case BUTTON:
                        setShowPlayButton(true);
                        break;
                }
            }
        }
        else
        {
            runOnUiThread(this::hideTextureView);
        }
    }

    /**
     * Alpha is reset on the UI thread for each call. Options are parsed only for a new entry, and
     * any code without a match becomes INVALID.
     */
    private void loadVideoByDictionary(Movie info)
    {
        runOnUiThread(() -> updateTextureAlpha(info));
        if(mLoadedDictionary != info){
            mTriggerOption = TriggerOption.INVALID;
            for (TriggerOption option : TriggerOption.values()) {
                if (option.code == info.trigger) {
                    mTriggerOption = option;
                    break;
                }
            }
            mOnEndFrameOption = EndFrameOption.INVALID;
            for (EndFrameOption option : EndFrameOption.values()) {
                if (option.code == info.endFrame) {
                    mOnEndFrameOption = option;
                    break;
                }
            }
            mOnOutFrameOption = OutFrameOption.INVALID;
            for (OutFrameOption option : OutFrameOption.values()) {
                if (option.code == info.outFrame) {
                    mOnOutFrameOption = option;
                    break;
                }
            }
            mVideoPlayer.rewindOnEnd = mOnEndFrameOption == EndFrameOption.FIRST_FRAME;

            // Plain concatenation, with no separator added, unlike getSavePath.
            String dicName = StoragePaths.CACHE_DIR + info.movieFileName;
            try {
                // State goes to 1 before setting the data source, and to 2 only when a surface
                // exists and prepareAsync has been called. Without a surface it stays 1, and
                // playVideoImmediately prepares later. Any of the caught exceptions sets 0.
                mVideoPlayer.state = 1;
                mVideoPlayer.completed = false;
                mVideoPlayer.dataSource = dicName;
                mVideoPlayer.mediaPlayer.reset();
                mVideoPlayer.mediaPlayer.setDataSource(dicName);
                Surface surface = mVideoPlayer.surface;
                if (surface != null) {
                    mVideoPlayer.mediaPlayer.setSurface(surface);
                    mVideoPlayer.mediaPlayer.prepareAsync();
                    mVideoPlayer.state = 2;
                }
            } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                e.getMessage();
                mVideoPlayer.state = 0;
            }
            mVideoPlayer.mediaPlayer.setLooping(info.loop);
            float volume = info.sound ? 1.0f : 0.0f;
            mVideoPlayer.mediaPlayer.setVolume(volume, volume);

            // Positions and size are hundredths: xPosition 50 gives 0.5 and size 120 gives 1.2.
            // Rotations are passed unchanged.
            nativeSetVideoTranslation(mSampleCore, info.xPosition / 100f, info.yPosition / 100f, info.zPosition / 100f);
            nativeSetVideoRotation(mSampleCore, info.xRotate, info.yRotate, info.zRotate);
            nativeSetVideoScale(mSampleCore, info.size / 100f);

            if(info.chromaKeyColor.length() > 0){
                // The hex string is parsed as a long, cast to int, and its low byte divided by
                // 256. "FF8040" gives 0x40 = 64, so 0.25; 0xFF gives 255/256. The >> 0 leaves the
                // value unchanged.
                mVideoAlpha = ((int) (Long.parseLong(info.chromaKeyColor, 16)) >> 0 & 0xff) / 256.f;
            }else{
                mVideoAlpha = 1.f;
            }

            mLoadedDictionary = info;
        }else{
            // For the entry already loaded, a player in state 3 is only sent back to the start.
            if (mVideoPlayer.state == 3) {
                mVideoPlayer.mediaPlayer.seekTo(0);
            }
        }
    }

    public void updateTextureAlpha(Movie info)
    {
        // A positive fade-in starts the video fully transparent, so updateVideoFade can raise it.
        mTextureView.setAlpha(info.fateIn > 0.0 ? 0.0f : 1.0f);
    }

    public void hideTextureView()
    {
        mTextureView.setAlpha(0.0f);
    }

    /**
     * The play button is hidden on exit whatever the out-frame option is.
     */
    public void onVideoExitFrame(Movie dictionary) throws Exception {
        if(mOnOutFrameOption == OutFrameOption.REMOVE){
            stopVideoImmediately();
            runOnUiThread(this::hideVideoView);
        }
        if(mShowPlayButton){
            setShowPlayButton(false);
        }
    }

    public void hideVideoView()
    {
        mTextureView.setAlpha(0.0f);
    }

    /**
     * In state 3 the player starts and records the video size for getResult. In state 1 it is
     * prepared and moves to 2. Any other state only records playRequested.
     */
    private void playVideoImmediately() {
        if(mVideoPlayer == null) return;
        mVideoPlayer.playRequested = true;

        if (mVideoPlayer.state == 3) {
            mVideoPlayer.mediaPlayer.start();
            mVideoPlayer.videoWidth = mVideoPlayer.mediaPlayer.getVideoWidth();
            mVideoPlayer.videoHeight = mVideoPlayer.mediaPlayer.getVideoHeight();

            mVideoPlayer.completed = false;
        } else if (mVideoPlayer.state == 1) {
            mVideoPlayer.mediaPlayer.prepareAsync();
            mVideoPlayer.state = 2;
        }
        System.currentTimeMillis();
    }

    /**
     * After MediaPlayer.stop, a player must be prepared again before start, so state goes back to
     * 1, which playVideoImmediately prepares. Any pending start is cleared in every case.
     */
    private void stopVideoImmediately()
    {
        if(mVideoPlayer == null) return;
        if (mVideoPlayer.isStarted()) {
            if (mVideoPlayer.state == 3 &&
                    mVideoPlayer.mediaPlayer.isPlaying()) {
                mVideoPlayer.mediaPlayer.stop();
                mVideoPlayer.state = 1;
                mVideoPlayer.completed = false;
                mVideoPlayer.playRequested = false;
            }
            System.currentTimeMillis();
        }
        mVideoStartSchedule = -1;
    }

    /**
     * Resends the image size to the native side on each call, and posts a visibility change only
     * when it differs.
     */
    private void setShowPlayButton(boolean show) {
        mShowPlayButton = show;
        nativeSetButtonDimension(mSampleCore, mVideoPlayer.buttonImageSize.x, mVideoPlayer.buttonImageSize.y);
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        if (mVideoPlayer.playButtonView.getVisibility() !=visibility) {
            mVideoPlayer.buttonVisibilityTask.view = mVideoPlayer.playButtonView;
            mVideoPlayer.buttonVisibilityTask.visibility = visibility;
            mVideoPlayer.playButtonView.post(mVideoPlayer.buttonVisibilityTask);
        }
    }

    /**
     * A touch starts the delay only while the button is shown, then hides it.
     */
    public void onDictionaryPlayButtonShown(Movie dictionary) throws Exception {
        if(mShowPlayButton){
            schedulePlayVideo((long) dictionary.delay);
            setShowPlayButton(false);
        }
    }

    private void schedulePlayVideo(long waitSeconds)
    {
        // The delay is in seconds: 3 schedules a start 3000 ms from now. With 0, the video starts
        // on the first update after the current millisecond has passed.
        mVideoStartSchedule = waitSeconds * 1000L + System.currentTimeMillis();
    }

    /**
     * Both elapsedSeconds and displaySeconds are milliseconds. With fateIn 2.0 the fade lasts 2000
     * ms, and 500 ms in the alpha is 0.25·mVideoAlpha. At the end the alpha holds at mVideoAlpha
     * and the schedule goes back to -1. With fateIn 0 that happens on the first due update.
     */
    public void updateVideoFade(Movie dictionary) throws Exception {
        if (mVideoStartSchedule < 0) return;
        final long systemTime = System.currentTimeMillis();
        if (mVideoStartSchedule >= systemTime) return;
        if (!mVideoPlayer.isStarted()) {
            playVideoImmediately();
        }
        float elapsedSeconds = systemTime - mVideoStartSchedule;
        float displaySeconds = (float) dictionary.fateIn * 1000.f;
        if (elapsedSeconds < displaySeconds) {
            float alpha = Math.min(1.f, Math.max(0.f, elapsedSeconds / displaySeconds));
            mTextureView.setAlpha(mVideoAlpha * alpha);
        } else {
            mTextureView.setAlpha(mVideoAlpha * 1.f);
            mVideoStartSchedule = -1;
        }
    }
    ///</editor-fold>
}
