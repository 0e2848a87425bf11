/*
 * Keeps the app's local state on external storage under zing/profile: a global AppConfiguration, a
 * LocalProfile holding the current user id and version, and a per-user UserLocalProfile in a
 * directory named by that user id, with attachment files in its attachments subdirectory. One
 * lazily created instance loads the stored protobuf messages when the root directory already
 * exists. Callers change the public fields and then call the save methods to write them back. The
 * user id in localProfile decides which user directory the user-level methods read, write, measure
 * or clear, so it must be set before that work. The size methods either measure files on disk or
 * add up the sizes recorded in Attachment messages.
 */
package com.ralravel.storge;

import android.os.Environment;

import com.google.protobuf.nano.MessageNano;
import com.ralravel.model.protobuf.ModelUtils;
import com.ralravel.model.protobuf.composite.nano.AppConfiguration;
import com.ralravel.model.protobuf.storge.nano.Attachment;
import com.ralravel.model.protobuf.storge.nano.LocalProfile;
import com.ralravel.model.protobuf.storge.nano.UserLocalProfile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 应用本地信息的环境对象，用于查询和修改别地信息存储，包括本地用
 * 户基础属性信息的存储。
 */
public class ApplicationProfileContext{

    /**用户属性文件名：*/
    private static final String USER_PROFILE_FILE_NAME=".profile";
    /**应用配置文件名（应用全局信息）：*/
    private static final String APP_CONFIG_FILE_NAME=".appconfig";
    /**本地信息文件名（应用全局信息）：*/
    private static final String LOCAL_PROFILE_FILE_NAME=".localprofile";

    /**用户附件的文件目录名：*/
    private static final String ATTACHMENTS_NAME="attachments"+File.separator;


    /**
     * 本地信息根目录：zing/profile/...。
     * */
    public static final String PROFILE_ROOT_PATH = Environment.getExternalStorageDirectory().toString() + File.separator + "zing" + File.separator + "profile" + File.separator;

    /**
     * 应用全局配置信息：
     * */
    public AppConfiguration appConfig = new AppConfiguration();

    /**本地存储的用户当前版本信息：*/
    public LocalProfile localProfile = new LocalProfile();

    /**用户配置信息：*/
    public UserLocalProfile userProfile;


    /**
     * Volatile so a thread that reads it outside the lock in getInstance sees a fully constructed
     * instance.
     */
    private static volatile ApplicationProfileContext INSTANCE;

    private File rootDirectory;
    private File appConfigFile;
    private File localProfileFile;

    /**
     * 获取单例实例，第一次获取时加载环境。
     *
     * @return 单例对象。
     */
    public static ApplicationProfileContext getInstance() {
        // Double-checked locking: once the instance exists it is returned without locking, and the
        // second check under the lock stops two threads that both saw null from building two
        // instances.
        ApplicationProfileContext inst = INSTANCE;
        if (inst != null) {
            return inst;
        }
        synchronized (ApplicationProfileContext.class) {
            inst = INSTANCE;
            if (inst != null) return inst;
            INSTANCE = inst = new ApplicationProfileContext();
        }
        return inst;
    }

    private ApplicationProfileContext() {
        rootDirectory=new File(PROFILE_ROOT_PATH);
        appConfigFile=new File(rootDirectory,APP_CONFIG_FILE_NAME);
        localProfileFile=new File(rootDirectory,LOCAL_PROFILE_FILE_NAME);

        // When the root directory is missing it is only created and nothing is loaded, so
        // userProfile stays null until load or loadUserProfile is called; load errors are printed
        // and leave the field defaults in place.
        if (!rootDirectory.exists()) {
            rootDirectory.mkdirs();
        }else{
            try {
                load();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载配置文件，如果配置文件存在。
     * 注意，加载失败会删除相应的本地缓存文件。
     * @throws IOException 配置文件存取异常。
     */
    public void load() throws IOException {
        // A file that fails to parse is deleted and the previous in-memory value is kept; an
        // IOException from readFile is not caught here and aborts the rest of load, including
        // loadUserProfile.
        if(appConfigFile.exists()){
            byte[] bytes=readFile(appConfigFile);
            try {
                appConfig = AppConfiguration.parseFrom(bytes);
            }catch(Exception e) {
                e.printStackTrace();
                appConfigFile.delete();
            }
        }

        if(localProfileFile.exists()){
            byte[] bytes=readFile(localProfileFile);
            try {
               localProfile = LocalProfile.parseFrom(bytes);
            }catch(Exception e) {
                e.printStackTrace();
                localProfileFile.delete();
            }
        }
        // Runs last because the user file's location depends on the user id just read into
        // localProfile.
        loadUserProfile();
    }

    /**
     * Reads rootDirectory/<userId>/.profile; with no user id, no file, or a file that fails to
     * parse (which is then deleted), userProfile becomes a new empty UserLocalProfile, so a normal
     * return always leaves it set.
     */
    public void loadUserProfile() throws IOException {
        if(localProfile!=null && localProfile.hasUserId()){
            File fp=new File(rootDirectory,localProfile.getUserId()+File.separator+USER_PROFILE_FILE_NAME);
            if(fp.exists()){
                byte[] bytes=readFile(fp);
                try {
                    userProfile = UserLocalProfile.parseFrom(bytes);
                    return;
                }catch(Exception e) {
                    e.printStackTrace();
                    fp.delete();
                }
            }
        }
        userProfile=new UserLocalProfile();

    }

    /**
     * 保存应用配置信息。
     * 注意，保存失败不影响当前正在运行的程序。
     * @throws IOException 配置文件存取异常。
    */
    public void saveAppConfig() throws IOException {
        // A null field is skipped, so no file is written for it.
        if(appConfig!=null){
            writeFile(appConfig,appConfigFile);
        }
    }

    public void saveLocalProfile()  throws IOException {
        if(localProfile!=null){
            writeFile(localProfile,localProfileFile);
        }
    }

    /**
     * Without a user id there is no user directory to write to, so the user profile is not saved
     * at all.
     */
    public void saveUserProfile() throws IOException {
        if(localProfile!=null && localProfile.hasUserId()){
            if(userProfile!=null){
                File fp=new File(rootDirectory,localProfile.getUserId()+File.separator+USER_PROFILE_FILE_NAME);
                writeFile(userProfile,fp);
            }
        }
    }

    /**
     * Saves in this order; an IOException from one step stops the later ones, so a failed app
     * config write also skips both profiles.
     */
    public void save() throws IOException {
        saveAppConfig();
        saveLocalProfile();
        saveUserProfile();
    }

    /**
     * Creates missing parent directories, which a user's first save needs, and then overwrites the
     * file with the message's full serialized bytes.
     */
    private void writeFile(MessageNano message, File file) throws IOException {
        if(!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }

        byte[] bytes=MessageNano.toByteArray(message);
        try(OutputStream out=new FileOutputStream(file)){
            out.write(bytes);
        }
    }

    /**
     * Reads the whole file into an array sized from its length, looping because a read may return
     * fewer bytes than asked.
     */
    private byte[] readFile(File file) throws IOException {
        byte[] bytes=new byte[(int)file.length()];
        try(InputStream in=new BufferedInputStream(new FileInputStream(file))){
            int offset=0;
            while(true){
                int read = in.read(bytes, offset, (bytes.length - offset));
                // Stops at EOF or when a read fills the rest of the array; e.g. for 10 bytes, a
                // read of 4 moves offset to 4, then a read of 6 equals the 6 remaining and ends
                // the loop. An empty file asks for 0 bytes, gets 0 and returns an empty array.
                if(read==-1||read==bytes.length-offset){
                    break;
                }
                offset+=read;
            }
        }
        return bytes;
    }

    /**
     * 获取本地根目录下全部用户属性文件的大小。
     * @return 全部用户属性文件的大小。
     * */
    public long getAllDataSize(){
        long size=0;

       // Counts only the .profile file in each direct subdirectory of the root, that is every
       // stored user's profile, and leaves out attachments and the global files; listFiles returns
       // null when the root is missing, giving 0.
       File[] userDirs=rootDirectory.listFiles(new FileFilter() {
           @Override
           public boolean accept(File pathname) {
               return pathname.isDirectory();
           }
       });
       if(userDirs!=null&&userDirs.length>0){
           for(File f:userDirs){
               File userProfile=new File(f,USER_PROFILE_FILE_NAME);
               //文件。
               if(userProfile.exists()&&userProfile.isFile()){
                   size+=userProfile.length();
               }
           }
       }
        return size;
    }

    public long getDataSize(){
        long size=0;

        // Measures only the current user's profile file; a missing file adds nothing.
        File userProfile=new File(rootDirectory,localProfile.getUserId()+File.separator+USER_PROFILE_FILE_NAME);
        //文件。
        if(userProfile.exists()&&userProfile.isFile()){
            size+=userProfile.length();
        }

        return size;
    }

    /**
     * 获取本地根目录下的全部内容的大小。
     * @return 全部内容的大小。
     * */
    public long getAllSize(){
        long size=0;

        // File.length returns 0 for a missing file, so absent global files add nothing to the
        // total.
        size+=(new File(PROFILE_ROOT_PATH+APP_CONFIG_FILE_NAME)).length();
        size+=(new File(PROFILE_ROOT_PATH+LOCAL_PROFILE_FILE_NAME)).length();

        File[] userDirs=rootDirectory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isDirectory();
            }
        });
        if(userDirs!=null&&userDirs.length>0){
            for(File f:userDirs){
                File userProfile=new File(f,USER_PROFILE_FILE_NAME);
                //文件。
                if(userProfile.exists()&&userProfile.isFile()){
                    size+=userProfile.length();
                }

                //附件信息文件
                File attachments=new File(f,ATTACHMENTS_NAME);
                // Only the direct children of the attachments directory are counted; File.length
                // of a nested directory does not give its contents' total.
                if(attachments.exists()){
                    File[] files=attachments.listFiles();
                    if(files!=null&&files.length>0){
                        for(File inner:files){
                            size+=inner.length();
                        }
                    }
                }
            }
        }
        return size;
    }

    /**
     * 获取给定对象中附件信息占的字节大小。
     * @param message 给定的消息对象。
     * @return 消息对象包含附件的字节大小。
     * */
    public long getAttachmentsSize(MessageNano message){
        // Sums the sizes recorded in the Attachment messages that ModelUtils.listMessages collects
        // from message, not the sizes of the files on disk; the array argument binds to the
        // Attachment[] overload, which is more specific than Object[].
        List<Attachment> list=ModelUtils.listMessages(message,Attachment.class);
        return getAttachmentsSize(list.toArray(new Attachment[list.size()]));
    }

    /**
     * 获取给定集合内附件信息占的字节大小。
     * @param container 给定的数组。
     * @return 集合内包含附件的字节大小。
     * */
    public long getAttachmentsSize(Object[] container){
        long size=0;
        // Elements that aren't MessageNano, nulls included, are skipped; each message is measured
        // through the MessageNano overload.
        for(Object e:container){
            if(e instanceof MessageNano){
                size+=getAttachmentsSize((MessageNano)e);
            }
        }
        return size;
    }

    /**
     * 获取给定集合内附件信息占的字节大小。
     * @param container 给定的集合。
     * @return 集合内包含附件的字节大小。
     * */
    public long getAttachmentsSize(Map container){
        long size=0;
        // Keys and values are checked separately, so a map with string keys and message values
        // counts only its values.
        for(Object e:container.entrySet()){
            if(e instanceof Map.Entry){
                if(((Map.Entry)e).getKey() instanceof MessageNano){
                    size+=getAttachmentsSize((MessageNano) ((Map.Entry) e).getKey());
                }
                if(((Map.Entry)e).getValue() instanceof MessageNano){
                    size+=getAttachmentsSize((MessageNano) ((Map.Entry) e).getValue());
                }
            }
        }
        return size;
    }

    /**
     * 获取给定集合内附件信息占的字节大小。
     * @param container 给定的数组。
     * @return 集合内包含附件的字节大小。
     * */
    public long getAttachmentsSize(Attachment[] container){
        long size=0;

        // A null array yields 0.
        if(container==null){
            return size;
        }

        for(Attachment e:container){
            size+=e.getSize();
        }
        return size;
    }

    /**
     * 清除本地存储的其他用户信息，包括附件信息等。
     * @return 清除部分占用的空间大小。
     * */
    public long clearOthers(){
        // Selects every user directory except the current user's; with no user id set, every
        // directory under the root is selected.
        File[] userDirs=rootDirectory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isDirectory()&&
                        (!localProfile.hasUserId()
                        ||!pathname.getName().equals(localProfile.getUserId()));
            }
        });

        long size=0;

        if(userDirs!=null&&userDirs.length>0){
            for(File f:userDirs){
                File userProfile=new File(f,USER_PROFILE_FILE_NAME);
                //文件。
                if(userProfile.exists()&&userProfile.isFile()){
                    // Each length is read before its file is deleted, since it is 0 afterwards;
                    // delete results are not checked, so the total counts the files found rather
                    // than those confirmed removed.
                    size+=userProfile.length();
                    userProfile.delete();
                }
                //附件信息文件
                File attachments=new File(f,ATTACHMENTS_NAME);
                if(attachments.exists()){
                    File[] files=attachments.listFiles();
                    if(files!=null&&files.length>0){
                        for(File inner:files){
                            size+=inner.length();
                            inner.delete();
                        }
                    }
                    attachments.delete();
                }
                // File.delete removes only an empty directory, so a user directory still holding
                // other entries stays in place.
                f.delete();
            }
        }

        return size;
    }

    /**
     * 对本地附件数据进行碎片整理。
     * @return 整理的碎片数据大小。
     * */
    public long defrag(){

        //读取当前用户的全部资料对应的附件信息
        List<Attachment> attachments=ModelUtils.listMessages(userProfile,Attachment.class);

        // Keeps just the file name of each referenced attachment, e.g. path
        // <userId>/attachments/<uuid>.png gives <uuid>.png, matching the names the filter below
        // receives.
        Set<String> attIds=new HashSet<>(attachments.size());
        for(Attachment a:attachments){
            attIds.add(a.getPath().substring(a.getPath().lastIndexOf(File.separator)+1));
        }

        final File attDic=new File(rootDirectory,localProfile.getUserId()+File.separator+ATTACHMENTS_NAME);

        // Selects files in the current user's attachments directory that no attachment in
        // userProfile refers to; these are then deleted and their sizes summed. A missing
        // directory gives null and a result of 0.
        File[] files=attDic.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return !attIds.contains(filename);
            }
        });

        long size=0;

        if(files!=null&&files.length>0){
            for(File file:files){
                size+=file.length();

                //删除附件
                file.delete();
            }
        }

        return size;
    }

    /**
     * 为本地信息管理增加一个附件。
     * @param id 该附件文件所对应的oss文件中的id，需要包含拓展名。
     * @param inputStream 附加任附件参数文件内容的输入流。
     * @return 返回新生成的附件爱你的对象，如果未登录用户，无法为其增加附件，故返回null。
     * @throws IOException 文件读取异常。
     * */
    public Attachment attachFile(String id,InputStream inputStream) throws IOException {
        Attachment attachment=null;
        // Without a user id there is no user directory, so nothing is written and null is
        // returned.
        if(localProfile!=null&&localProfile.hasUserId()){

            // A random UUID names the stored file, so two attachments with the same id get
            // separate files.
            String uid= UUID.randomUUID().toString();

            attachment=new Attachment();
            attachment.setId(id);
            if(id==null){
                attachment.setPath(localProfile.getUserId() + File.separator + ATTACHMENTS_NAME + uid);
            }else{
                // The extension is taken from the last '.' in id, so a non-null id must contain
                // one; e.g. id a/b.png gives <userId>/attachments/<uuid>.png, while an id without
                // '.' makes substring(-1) throw.
                attachment.setPath(localProfile.getUserId() + File.separator + ATTACHMENTS_NAME + uid + id.substring(id.lastIndexOf('.')));
            }
            // A new attachment starts as not uploaded, with no bytes sent.
            attachment.setIsUploaded(0);
            attachment.setUploadedSize(0L);

            byte[] buffer=new byte[1024];
            int read;
            long size=0;
            File attFile=new File(rootDirectory,attachment.getPath());
            if(!attFile.getParentFile().exists()){
                attFile.getParentFile().mkdirs();
            }
            // Copies the stream in 1 KB chunks until EOF and counts the bytes written; inputStream
            // is not closed here and stays the caller's to close.
            try(OutputStream out=new FileOutputStream(attFile)){
                while(true){
                    read=inputStream.read(buffer);
                    if(read==-1){
                        break;
                    }
                    out.write(buffer,0,read);
                    size+=read;
                }
            }
            // The size is set only after the whole copy succeeds; an IOException during the copy
            // leaves a partial file and returns no Attachment.
            attachment.setSize(size);
        }
        return attachment;
    }
    /**
     * 为本地信息管理增加一个附件。
     * @param id 该附件文件所对应的oss文件中的id，需要包含拓展名。
     * @param content 附加任附件参数文件内容的字节数组。
     * @return 返回新生成的附件爱你的对象，如果未登录用户，无法为其增加附件，故返回null。
     * @throws IOException 文件读取异常。
     * */
    public Attachment attachFile(String id,byte[] content) throws IOException {
        Attachment attachment=null;
        if(localProfile!=null&&localProfile.hasUserId()){

            String uid= UUID.randomUUID().toString();

            attachment=new Attachment();
            attachment.setId(id);
            // The path is built as in the stream overload, with the same rule that a non-null id
            // must contain '.'.
            if(id==null){
                attachment.setPath(localProfile.getUserId() + File.separator + ATTACHMENTS_NAME + uid);
            }else{
                attachment.setPath(localProfile.getUserId() + File.separator + ATTACHMENTS_NAME + uid + id.substring(id.lastIndexOf('.')));
            }
            attachment.setIsUploaded(0);
            attachment.setUploadedSize(0L);

            File attFile=new File(rootDirectory,attachment.getPath());
            if(!attFile.getParentFile().exists()){
                attFile.getParentFile().mkdirs();
            }
            try(OutputStream out=new FileOutputStream(attFile)){
                out.write(content);
            }
            // The recorded size is the array length, which equals the number of bytes written.
            attachment.setSize(content.length);
        }
        return attachment;
    }

    /**
     * 删除附加对应的文件。
     * @param attachment 提供需要删除的附件对象。
     * @return 删除是否成功。
     * */
    public boolean removeAttachment(Attachment attachment){
        // Resolves the stored relative path against the root; returns false if the file is absent
        // or can't be deleted, and leaves the Attachment message itself to the caller.
        return (new File(rootDirectory,attachment.getPath())).delete();
    }
}
