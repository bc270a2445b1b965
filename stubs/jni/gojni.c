/* Stand-in for the Go library libgojni (gomobile, not served): the native side of
 * lanledor.ServerLoginResponse. Each Go object is a refnum that keeps ten strings. */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>

#define FIELDS 10
static jstring (*objects)[FIELDS];
static jint count;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNICALL Java_lanledor_ServerLoginResponse__1_1New(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    objects = realloc(objects, (count + 1) * sizeof *objects);
    for (int i = 0; i < FIELDS; i++) objects[count][i] = NULL;
    jint refnum = ++count;
    pthread_mutex_unlock(&lock);
    return refnum;
}

static jstring access(JNIEnv *env, jobject self, int i, int set, jstring value) {
    jfieldID refnum = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "refnum", "I");
    jint index = (*env)->GetIntField(env, self, refnum) - 1;
    pthread_mutex_lock(&lock);
    jstring *v = &objects[index][i], old = *v;
    if (set) {
        if (old) (*env)->DeleteGlobalRef(env, old);
        *v = value ? (*env)->NewGlobalRef(env, value) : NULL;
        old = NULL;
    } else if (old) {
        old = (*env)->NewLocalRef(env, old);
    }
    pthread_mutex_unlock(&lock);
    return old;
}

#define FIELD(i, name) \
    JNIEXPORT jstring JNICALL Java_lanledor_ServerLoginResponse_get##name(JNIEnv *env, jobject self) { \
        return access(env, self, i, 0, NULL); \
    } \
    JNIEXPORT void JNICALL Java_lanledor_ServerLoginResponse_set##name(JNIEnv *env, jobject self, jstring value) { \
        access(env, self, i, 1, value); \
    }

FIELD(0, Status)
FIELD(1, AdmobTime)
FIELD(2, AppId)
FIELD(3, BeforeConnectUnitId)
FIELD(4, AfterConnectUnitId)
FIELD(5, DisconnectUnitId)
FIELD(6, NativeUnitId)
FIELD(7, ChangeUnitId)
FIELD(8, AdmobStatus)
FIELD(9, Channel)
