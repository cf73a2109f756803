/* Stand-in for the game's native library: takes each message that Java sends to native code and
   logs it with android.util.Log under the tag "cocos2dcpp". */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_quarelin_FashionGirlsHairstyle_AndroidNDKHelper_CPPNativeCallHandler(
		JNIEnv *env, jclass helper, jstring json)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"), json);
}
