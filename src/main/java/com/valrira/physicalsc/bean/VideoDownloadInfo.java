/*
 * Describes one cached video: its id, duration, size, bitrate, save directory, exercise JSON,
 * question count, deadline, download percent and cache flag. The eight-argument constructor fills
 * most fields in one call but leaves title, percent and flag at null, 0 and 0, so setters must
 * supply them later. The empty constructor leaves every field at its default, and toString renders
 * most fields as text.
 */
package com.valrira.physicalsc.bean;

/*
    视频信息类
 */
public class VideoDownloadInfo {

    @Override
    public String toString() {
        // Lists ten fields in a fixed order, with string values quoted; flag is not included, so
        // two objects that differ only in flag print the same.
        return "VideoDownloadInfo{" +
                "vid='" + vid + '\'' +
                ", duration='" + duration + '\'' +
                ", filesize=" + filesize +
                ", deadline='" + deadline + '\'' +
                ", bitrate=" + bitrate +
                ", percent=" + percent +
                ", title='" + title + '\'' +
                ", saveDir='" + saveDir + '\'' +
                ", exerciseJson='" + exerciseJson + '\'' +
                ", q_num=" + q_num +
                '}';
    }

    public String vid;//视频id
    public String duration;//时长
    public long filesize;//文件大小
    public String deadline;//截止日期
    public int bitrate;//比特率
    /**
     * Stored as given, with no clamp to 0–100.
     */
    public int percent;//已下载进度
    public String title;//标题
    public String saveDir;//存储目录
    public String exerciseJson;//试题json
    public int q_num;//试题数
    public int flag;//视频缓存状态

    public int getPercent() {
        return percent;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getDeadline() {
        return deadline;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Reads saveDir. The accessor pair spells it Savedir, so bean tools see a property named
     * savedir.
     */
    public String getSavedir() {
        return saveDir;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    /**
     * Widens the int to long; sizes above Integer.MAX_VALUE (2,147,483,647) need the long
     * overload.
     */
    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setSavedir(String savedir) {
        this.saveDir = savedir;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExerciseJson(String exerciseJson) {
        this.exerciseJson = exerciseJson;
    }

    public String getExerciseJson() {
        return exerciseJson;
    }

    public int getQ_num() {
        return q_num;
    }

    public void setQ_num(int q_num) {
        this.q_num = q_num;
    }

    /**
     * Argument order differs from field order: q_num is fourth and bitrate fifth, so swapping
     * these two ints still compiles and stores wrong values.
     */
    public VideoDownloadInfo(String vid, String duration, long filesize, int q_num, int bitrate, String saveDir,String exerciseJson,String deadline) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.saveDir = saveDir;
        this.exerciseJson = exerciseJson;
        this.deadline = deadline;
        this.q_num = q_num;
    }

    public VideoDownloadInfo() {
    }
}
