/*
 * Collects, in one static CallPathInfo, the recording file suffixes and the candidate folders
 * where call recordings may be found. getRecordFolders loads the suffix and a folder setting from
 * preferences once, then returns the shared object. initRecordPath adds a suffix and turns a
 * ";"-separated folder setting into plain, SD-root-prefixed and "/storage/"-prefixed candidates.
 * It then appends the manufacturer's default folder from getPhoneRecordPath as a last fallback.
 * getMediaDuration reports an audio file's length in whole seconds using MediaPlayer.
 */
package com.ralvomex.enterprise.record;

import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;

import com.android.baseproject.utils.PreferencesUtils;
import com.ralvomex.enterprise.ProApplication;
import com.ralvomex.enterprise.record.model.CallPathInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CallRecordPathKt {

    /**
     * Ensures the preference values are read at most once per process. Later direct calls to
     * initRecordPath still change the shared object.
     */
    private static boolean hasInit = false;
    @NotNull
    private static final CallPathInfo callPathInfo = new CallPathInfo();

    /**
     * Returns the shared object without loading preferences. It may still be empty if neither
     * getRecordFolders nor initRecordPath has run.
     */
    public static final CallPathInfo getCallPathInfo() {
        return callPathInfo;
    }

    @NotNull
    public static final CallPathInfo getRecordFolders() {

        // The flag is set before loading, so a repeated call never reloads, even if the
        // preferences change later.
        if (!hasInit) {
            hasInit = true;
            String suffix = PreferencesUtils.getString(ProApplication.getApplication(), "KEY_MEDIA_SUFFIX");
            String path = PreferencesUtils.getString(ProApplication.getApplication(), "KEY_MEDIA_FILE_PATH");
            initRecordPath(suffix, path);
        }
        return callPathInfo;
    }

    /**
     * Every list here only grows, and contains checks keep duplicates out. A null suffix is
     * ignored. Folders from an earlier setting stay in the lists after the setting changes.
     */
    public static final void initRecordPath(String suffix, String recordFolder) {
        if (suffix != null) {
            if (!callPathInfo.getMSupportSuffix().contains(suffix)) {
                callPathInfo.getMSupportSuffix().add(suffix);
            }
        }

        //路径改变了，以新配置的为准
        if (!TextUtils.equals(callPathInfo.getCallRecordFolder(), recordFolder) &&
                !TextUtils.isEmpty(recordFolder)) {
            callPathInfo.setCallRecordFolder(recordFolder);

            // String.split drops trailing empty pieces. Empty middle pieces, as in "A;;B", are
            // skipped by the isEmpty check below.
            List folders = Arrays.asList(recordFolder.split(";"));
            if (folders != null && folders.size() > 0) {

                for (Object o : folders) {
                    String folder = (o).toString();
                    if (!TextUtils.isEmpty(folder)) {
                        if (!callPathInfo.getPathList().contains(folder)) {
                            callPathInfo.getPathList().add(folder);
                        }
                        // Each add to the folder list first checks that the list is not null; if
                        // it is null, the add is skipped for that folder.
                        ArrayList<String> list = callPathInfo.getCallRecordFolderList();
                        if (list != null && !list.contains(folder)) {
                            list.add(folder);
                        }

                        new StringBuilder().append(EcLitePath.getSDPath()).append(folder);
                        ArrayList<String> list2 = callPathInfo.getCallRecordFolderList();
                        if (list2 != null) {
                            // The SD root and the folder are joined as they are, with no separator
                            // added here.
                            StringBuilder sb = new StringBuilder();
                            sb.append(EcLitePath.getSDPath());
                            sb.append(folder);
                            if (!list2.contains(sb.toString())) {
                                list2.add(sb.toString());
                            }
                        }

                        new StringBuilder().append("/storage/").append(folder);
                        ArrayList<String> list3 = callPathInfo.getCallRecordFolderList();
                        if (list3 != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("/storage/");
                            sb.append(folder);
                            if (!list3.contains(sb.toString())) {
                                list3.add(sb.toString());
                            }
                        }
                    }
                }
            }
        }
        // Logging is requested only when no folder was configured. An unmatched manufacturer
        // yields "", and nothing is added in that case.
        String phoneRecordPath = getPhoneRecordPath(TextUtils.isEmpty(recordFolder));
        //最后添加一个厂商的录音路径，作为兜底
        if (!TextUtils.isEmpty(phoneRecordPath) && !callPathInfo.getPathList().contains(phoneRecordPath)) {
            callPathInfo.getPathList().add(phoneRecordPath);
            ArrayList<String> list3 = callPathInfo.getCallRecordFolderList();
            if (list3 != null) {
                list3.add(phoneRecordPath);
            }

        }
    }

    /**
     * Returns whole seconds, truncated; for example, 65,900 ms gives 65. Any exception from
     * setDataSource or prepare gives 0. The player is released on both paths.
     */
    public static final int getMediaDuration(@NotNull String recordingPath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(recordingPath);
            mediaPlayer.prepare();
            return mediaPlayer.getDuration() / 1000;
        } catch (Exception e) {
            return 0;
        } finally {
            mediaPlayer.release();
        }
    }

    @NotNull
    public static final String getPhoneRecordPath(boolean showLog) {
        // The first maker constant equal to MANUFACTURER, ignoring case, decides the path, and its
        // branch returns at once. The lowercasing has no effect on the result, because every
        // comparison ignores case.
        String carrier = android.os.Build.MANUFACTURER;
        new StringBuilder().append("carrier=").append(carrier);
        String path = "";
        if (carrier != null) {
            String s = carrier.toLowerCase();
            if (ManufacturerKt.getHUAWEI().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "Sounds/CallRecord";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getVIVO().equalsIgnoreCase(s)) {
                // Uses the first folder if it exists as a directory. Otherwise it returns the
                // second folder without checking it. The YULONG and ZTE branches follow the same
                // pattern.
                String path2 = EcLitePath.getSDPath() + "/Record/Call";
                //Already Exists Path.
                if (!new File(path2).isDirectory()) {
                    path2 = EcLitePath.getSDPath() + "/录音/通话录音";
                }

                return path2;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getXIAOMI().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/MIUI/sound_recorder/call_rec";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getNOKIA().equalsIgnoreCase(s)) {
                path = "" + EcLitePath.getSDPath() + "/voice";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getYULONG().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/SoundRecorder";
                // Already Exists Path.
                if (!new File(path).isDirectory()) {
                    path = EcLitePath.getSDPath() + "/CallRecord";
                }

                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getONEPLUS().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/Record/PhoneRecord";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getOPPO().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/Recordings";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getNUBIA().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/neoRecorder/CallRecorder";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getZTE().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/Records";
                if (!new File(path).isDirectory()) {
                    path = EcLitePath.getSDPath() + "/record/CallRecord";
                }
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getSAMSUNG().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/call";
                return path;
            }

            s = carrier.toLowerCase();
            // Several makers share a folder. LETV, LEMOBILE and COOLPAD use /Recorder/remote.
            // LENOVO, DOOV, MEITU and QINGCHENG use /PhoneRecord. QIKU360, QIKU and BENWEE use the
            // 360os folder.
            if (ManufacturerKt.getLETV().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/Recorder/remote";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getLEMOBILE().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/Recorder/remote";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getLENOVO().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/PhoneRecord";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getMEIZU().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/Recorder/call";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getZUK().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/Sound_recorder/Phone_recorder";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getCOOLPAD().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/Recorder/remote";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getQIKU360().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/360os/my records/call records";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getQIKU().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/360os/my records/call records";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getMOTO().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/Sound_recorder/Phone_recorder";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getLGE().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/VoiceRecorder/my_sounds";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getDOOV().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/PhoneRecord";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getSMARTISAN().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/smartisan/Recorder";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getGIONEE().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/amigo/Recording/Call Recording";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getASUS().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/callrecordings";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getHTC().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/My Documents/My Recordings";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getMEITU().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/PhoneRecord";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getBENWEE().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/360os/my records/call records";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getQINGCHENG().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/PhoneRecord";
                return path;
            }

            s = carrier.toLowerCase();
            if (ManufacturerKt.getCMDC().equalsIgnoreCase(s)) {
                path = EcLitePath.getSDPath() + "/CallRecord";
                return path;
            }
        }

        if (showLog) {
            new StringBuilder().append("录音获取失败，设备为：").append(carrier);
        }

        // Still "" when MANUFACTURER is null or matches no constant. initRecordPath skips an empty
        // result.
        return path;
    }
}
