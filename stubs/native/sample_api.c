/*
 * Stand-in for libsample_api.so, the JNI glue between ReadARActivity and the AR SDK
 * (libsmartar.so). Neither library can be had here. This one implements exactly the activity's
 * native methods: the core is a small struct that remembers the dictionaries and settings it is
 * given. No camera, renderer or recognizer is rebuilt: nothing is ever recognized.
 *
 * The SDK's init stays in force: the stand-in SDK's licence has expired, so init reports
 * SMART_ERROR_EXPIRED_LICENSE, nativeCreateFailed returns true and the activity shows its
 * expired-licence dialog.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/*
 * Init result codes. The SDK's own numbers can't be had and the Java side names none (its
 * result enum was unboxed by R8 and is missing), so this stand-in fixes them: success is 0 and
 * the enum entry of ordinal n (unboxed value n + 1) has code -n. The activity shows the
 * expired-licence dialog for the entry of ordinal 16, so that entry's code is -16.
 */
#define SMART_ERROR_SUCCESS 0
#define SMART_ERROR_EXPIRED_LICENSE (-16)

/* The result of the stand-in SDK's init: its licence has expired. */
#define STUB_INIT_RESULT SMART_ERROR_EXPIRED_LICENSE

/* Number of camera settings given to nativeInitializeCameraSettings. */
#define CAMERA_SETTING_COUNT 9

/* One core, made by nativeCreate; its address is the handle the activity keeps. */
typedef struct {
    int recognize_mode;
    int detect_mode;
    /* The dictionaries: contents paths (ids) and names (yamls), copied. */
    int id_count;
    char **ids;
    int yaml_count;
    char **yamls;
    int init_result;
    int resumed;
    int surface_created;
    int surface_width;
    int surface_height;
    float video_translation[3];
    float video_rotation[3];
    float video_scale;
    int video_width;
    int video_height;
    float button_scale;
    int button_width;
    int button_height;
    /* whiteBalance, focusMode, sharpness, iso, exposureComp, exposureTime, brightness,
       contrast, saturation; -1 = the camera's default. */
    int camera_settings[CAMERA_SETTING_COUNT];
    /* Name of the recognized dictionary, or NULL while nothing is recognized. */
    char *result;
} SampleCore;

/* A centred unit quad in the -1..1 view range, y up: top-left, top-right, bottom-right,
   bottom-left as (x, y) pairs. */
static const float UNIT_QUAD[8] = {
    -0.5f, 0.5f,
    0.5f, 0.5f,
    0.5f, -0.5f,
    -0.5f, -0.5f
};

static SampleCore *core_of(jlong core_ptr)
{
    return (SampleCore *) (intptr_t) core_ptr;
}

/* Copies a Java String[] (may be null, as may its elements) into a C array; sets *count. */
static char **copy_strings(JNIEnv *env, jobjectArray array, int *count)
{
    *count = 0;
    if (array == NULL) {
        return NULL;
    }
    jsize length = (*env)->GetArrayLength(env, array);
    char **copies = calloc(length > 0 ? (size_t) length : 1, sizeof(char *));
    if (copies == NULL) {
        return NULL;
    }
    for (jsize i = 0; i < length; i++) {
        jstring value = (jstring) (*env)->GetObjectArrayElement(env, array, i);
        if (value == NULL) {
            continue;
        }
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        if (chars != NULL) {
            copies[i] = strdup(chars);
            (*env)->ReleaseStringUTFChars(env, value, chars);
        }
        (*env)->DeleteLocalRef(env, value);
    }
    *count = (int) length;
    return copies;
}

static void free_strings(char **strings, int count)
{
    if (strings == NULL) {
        return;
    }
    for (int i = 0; i < count; i++) {
        free(strings[i]);
    }
    free(strings);
}

static jfloatArray new_quad(JNIEnv *env)
{
    jfloatArray vertices = (*env)->NewFloatArray(env, 8);
    if (vertices != NULL) {
        (*env)->SetFloatArrayRegion(env, vertices, 0, 8, UNIT_QUAD);
    }
    return vertices;
}

JNIEXPORT jlong JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeCreate(
        JNIEnv *env, jobject thiz, jobject context, jint recognize_mode, jint detect_mode,
        jobjectArray ids, jobjectArray yamls)
{
    SampleCore *core = calloc(1, sizeof(SampleCore));
    if (core == NULL) {
        return 0;
    }
    core->recognize_mode = recognize_mode;
    core->detect_mode = detect_mode;
    core->ids = copy_strings(env, ids, &core->id_count);
    core->yamls = copy_strings(env, yamls, &core->yaml_count);
    core->video_scale = 1.0f;
    core->button_scale = 1.0f;
    for (int i = 0; i < CAMERA_SETTING_COUNT; i++) {
        core->camera_settings[i] = -1;
    }
    core->init_result = STUB_INIT_RESULT;
    return (jlong) (intptr_t) core;
}

JNIEXPORT jboolean JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeCreateFailed(
        JNIEnv *env, jobject thiz, jlong core_ptr)
{
    SampleCore *core = core_of(core_ptr);
    return core == NULL || core->init_result != SMART_ERROR_SUCCESS ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeDestroy(
        JNIEnv *env, jobject thiz, jlong core_ptr)
{
    SampleCore *core = core_of(core_ptr);
    if (core == NULL) {
        return;
    }
    free_strings(core->ids, core->id_count);
    free_strings(core->yamls, core->yaml_count);
    free(core->result);
    free(core);
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeResume(
        JNIEnv *env, jobject thiz, jlong core_ptr, jobject surface_view)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->resumed = 1;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativePause(
        JNIEnv *env, jobject thiz, jlong core_ptr)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->resumed = 0;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSurfaceCreated(
        JNIEnv *env, jobject thiz, jlong core_ptr)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->surface_created = 1;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSurfaceChanged(
        JNIEnv *env, jobject thiz, jlong core_ptr, jint width, jint height)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->surface_width = width;
        core->surface_height = height;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeDestroySurface(
        JNIEnv *env, jobject thiz, jlong core_ptr)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->surface_created = 0;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeDrawFrame(
        JNIEnv *env, jobject thiz, jlong core_ptr)
{
    /* No camera image and no recognizer: nothing is drawn and the result stays as it is. */
}

JNIEXPORT jstring JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeGetResult(
        JNIEnv *env, jobject thiz, jlong core_ptr)
{
    SampleCore *core = core_of(core_ptr);
    if (core == NULL || core->result == NULL) {
        return (*env)->NewStringUTF(env, "");
    }
    return (*env)->NewStringUTF(env, core->result);
}

JNIEXPORT jint JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSmartInitResultCode(
        JNIEnv *env, jobject thiz, jlong core_ptr)
{
    SampleCore *core = core_of(core_ptr);
    return core == NULL ? STUB_INIT_RESULT : core->init_result;
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSetVideoTranslation(
        JNIEnv *env, jobject thiz, jlong core_ptr, jfloat x, jfloat y, jfloat z)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->video_translation[0] = x;
        core->video_translation[1] = y;
        core->video_translation[2] = z;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSetVideoRotation(
        JNIEnv *env, jobject thiz, jlong core_ptr, jfloat rx, jfloat ry, jfloat rz)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->video_rotation[0] = rx;
        core->video_rotation[1] = ry;
        core->video_rotation[2] = rz;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSetVideoScale(
        JNIEnv *env, jobject thiz, jlong core_ptr, jfloat scale)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->video_scale = scale;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSetVideoDimension(
        JNIEnv *env, jobject thiz, jlong core_ptr, jint width, jint height)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->video_width = width;
        core->video_height = height;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSetButtonScale(
        JNIEnv *env, jobject thiz, jlong core_ptr, jfloat scale)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->button_scale = scale;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSetButtonDimension(
        JNIEnv *env, jobject thiz, jlong core_ptr, jint width, jint height)
{
    SampleCore *core = core_of(core_ptr);
    if (core != NULL) {
        core->button_width = width;
        core->button_height = height;
    }
}

JNIEXPORT void JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeInitializeCameraSettings(
        JNIEnv *env, jobject thiz, jlong core_ptr, jint white_balance, jint focus_mode,
        jint sharpness, jint iso, jint exposure_comp, jint exposure_time, jint brightness,
        jint contrast, jint saturation)
{
    SampleCore *core = core_of(core_ptr);
    if (core == NULL) {
        return;
    }
    int settings[CAMERA_SETTING_COUNT] = {
        white_balance, focus_mode, sharpness, iso, exposure_comp, exposure_time, brightness,
        contrast, saturation
    };
    memcpy(core->camera_settings, settings, sizeof(settings));
}

JNIEXPORT jfloatArray JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeGetVideoVertices(
        JNIEnv *env, jobject thiz, jlong core_ptr)
{
    return new_quad(env);
}

JNIEXPORT jfloatArray JNICALL
Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeGetButtonVertices(
        JNIEnv *env, jobject thiz, jlong core_ptr)
{
    return new_quad(env);
}
