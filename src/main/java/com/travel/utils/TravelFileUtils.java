/*
 * Writes recorded MP3 samples, in list order, into one file under the temp base folder, creating
 * that folder first if it is missing.
 */
package com.travel.utils;

import com.travel.config.TravelCommonConfig;
import com.ralravel.audio.Mp3Record;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class TravelFileUtils {
    /**
     * 将MP3数据写入临时目录下的文件
     * Returns false when the file could not be written whole, e.g. on a full disk.
     */
    public static boolean saveFile(String filename, List<Mp3Record.Mp3AudioSample> bufferList) {
        File dir = new File(TravelCommonConfig.TEMP_BASE_FOLDER);
        //createFoldersIfNeed
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // FileOutputStream opens the file from the start, so an existing file with this name is
        // overwritten; an empty list leaves an empty file and returns true.
        File file = new File(dir.getPath() + File.separator + filename);
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            for (Mp3Record.Mp3AudioSample buffer : bufferList) {
                os.write(buffer.mp3Data);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is null when opening the file failed, so only a stream that was opened
            // gets closed.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
}
