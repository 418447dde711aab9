/*
 * Stand-in for libsmartar.so, the AR SDK (camera, recognizer, renderer), which can't be had here.
 * It is an empty library: ReadARActivity loads it by name before its JNI glue, and everything the
 * activity calls, the SDK's init result included, is in the glue's stand-in (sample_api.c).
 */
