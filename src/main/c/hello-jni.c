/* libhello-jni: the native library UserService loads (System.loadLibrary("hello-jni")).
 * Built at build time with the machine's gcc (pom.xml, antrun, generate-resources). */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_peltenor_project_service_UserService_stringFromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "Hello from JNI !");
}
