package com.ralvomex.enterprise.widget;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads push texts aloud with the system text-to-speech engine. The engine is created on first use
 * and kept; texts that arrive before it is ready are spoken once it is.
 */
public class VoiceUtils {
    private static VoiceUtils sInstance;
    private TextToSpeech mTts;
    private boolean mReady;
    private final List<String> mPendingTexts = new ArrayList<>();
    private String mLastText;
    private Integer mEarlyInitStatus;

    private VoiceUtils() {
    }

    public static synchronized VoiceUtils getInstance() {
        if (sInstance == null) {
            sInstance = new VoiceUtils();
        }
        return sInstance;
    }

    /**
     * Speaks the text, creating the engine first if needed. Empty text is ignored.
     */
    public synchronized void initmTts(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mLastText = text;
        if (mTts == null) {
            mPendingTexts.add(text);
            mTts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    onTtsInit(status);
                }
            });
            if (mEarlyInitStatus != null) {
                int status = mEarlyInitStatus;
                mEarlyInitStatus = null;
                onTtsInit(status);
            }
        } else if (mReady) {
            speak(text);
        } else {
            mPendingTexts.add(text);
        }
    }

    private synchronized void onTtsInit(int status) {
        if (mTts == null) {
            // Called from inside the TextToSpeech constructor; handled once the engine is stored.
            mEarlyInitStatus = status;
            return;
        }
        if (status != TextToSpeech.SUCCESS) {
            // The engine failed to start: drop it so the next text tries again.
            mPendingTexts.clear();
            if (mTts != null) {
                mTts.shutdown();
            }
            mTts = null;
            return;
        }
        mTts.setLanguage(Locale.CHINA);
        mReady = true;
        for (String text : mPendingTexts) {
            speak(text);
        }
        mPendingTexts.clear();
    }

    @SuppressWarnings("deprecation")
    private void speak(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
        } else {
            mTts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * The text most recently handed to initmTts, or null before the first one.
     */
    public synchronized String getLastText() {
        return mLastText;
    }
}
