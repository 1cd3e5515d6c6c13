/*
 * Static helpers for strings shaped like name@host/resource: blank and placeholder tests,
 * splitting and building such IDs around BaseConfig.XMPPHOST, phone-number patterns, file-name
 * tagging, hex encoding and extraction between two markers. The methods share no state, and the ID
 * helpers that call empty() first return null for blank input.
 */
package com.garrafen.whj_learn.utils;

import android.text.TextUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串方法
 *
 */

public class StringUtil {

    /**
     * Placeholder text of a picker with nothing chosen; empty() counts it as no value.
     */
    final static String PLEASE_SELECT = "请选择...";

    /**
     * After trimming toString(), null, "", "null" or "undefined" in any case, and the placeholder
     * all count as empty; isNull only checks null or blank.
     */
    public static boolean empty(Object data){
        return data == null || "".equals(data.toString().trim()) || "null".equalsIgnoreCase(data.toString().trim()) || "undefined".equalsIgnoreCase(data.toString().trim())
                || PLEASE_SELECT.equals(data.toString().trim());
    }

    /**
     * Keeps the part before the first '@', e.g. "alice@host" -> "alice"; input without '@' is
     * returned unchanged.
     */
    public static String getUserNameByJid(String userJid){
        if (empty(userJid)){
            return null;
        }else if (!userJid.contains("@")){
            return  userJid;
        }
        return userJid.split("@")[0];
    }

    /**
     * Drops the resource after the first '/', e.g. "alice@host/phone" -> "alice@host".
     */
    public static String getUserJidByJID(String userCode){
        if (empty(userCode)){
            return null;
        }else if (!userCode.contains("/")){
            return  userCode;
        }
        return userCode.split("/")[0];
    }

    /**
     * The whole string must be '1', then a digit from 3 to 9, then nine more digits, 11 in total.
     */
    public static boolean isMobileNO(String mobiles)
    {
        if(TextUtils.isEmpty(mobiles)) return false;
        Pattern p = Pattern.compile("[1][3456789]\\d{9}");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
    public static boolean isTelNum(String tel){
        // Two to eight digits, then up to two groups of up to eight digits, each optionally led by
        // one '-', '|' or space.
        Pattern p= Pattern.compile("^[0-9]{2,8}[-| ]{0,1}[0-9]{0,8}[-| ]{0,1}[0-9]{0,8}$");
        Matcher m = p.matcher(tel);
        return  m.matches();
    }

    public static String getRoomJidByName(String roomName){
        if (empty(roomName)){
            return null;
        }else if (roomName.contains("@")){
            return roomName;
        }
        return roomName + "@conference." + BaseConfig.XMPPHOST;
    }

    public static boolean isNull(String value) {
        return value == null || "".equals(value.trim());
    }

    public static String getUserJidByCode(String userCode){
        if (empty(userCode)){
            return null;
        }
        return userCode+ "@" + BaseConfig.XMPPHOST;
    }

    public static String paseJid(String jid){
        return jid+"@"+BaseConfig.XMPPHOST;
    }

    public static String paseGroupJid(String jid){
        return jid+"@groupchat."+BaseConfig.XMPPHOST;
    }

    public static String pasePubplatJid(String jid){
        return jid+"@"+BaseConfig.XMPPHOST;
    }

    /**
     * Puts dataSource in parentheses before the extension and drops the directory: "/a/photo.jpg",
     * "cam" -> "photo(cam).jpg"; with no dot or a trailing dot the result is "photo(cam)".
     */
    public static String reBuildName(String filePath, String dataSource){
        String newName = filePath.substring(filePath.lastIndexOf(File.separator)+1);
        int td = newName.lastIndexOf(".");
        String suffix = "";
        if (td < 0){
            td = newName.length();
        }else{
            suffix= newName.substring(td+1);
        }
        newName = newName.substring(0, td);
        if (!TextUtils.isEmpty(suffix)){
            return newName + "(" + dataSource  +")." + suffix;
        }
        return newName + "(" + dataSource  +")";
    }

    /**
     * 将二进制转换成十六进制字符输出
     */
    public static String parseByte2HexStr(byte[] buf) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF turns negative bytes positive, (byte)-1 -> "ff", and single digits
            // get a leading zero, 10 -> "0a", so each byte gives two characters.
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] parseHexStr2Byte(String hexStr) {
        if (hexStr.length() < 1)
            return null;
        // Two hex digits per byte, so "0AFF" -> {10, -1}; an odd last digit is ignored.
        byte[] result = new byte[hexStr.length()/2];
        for (int i = 0;i< hexStr.length()/2; i++) {
            int high = Integer.parseInt(hexStr.substring(i*2, i*2+1), 16);
            int low = Integer.parseInt(hexStr.substring(i*2+1, i*2+2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    /**
     * Returns the text between the first homeBgStart and the first homeBgEnd, without markers:
     * "a[x]b", "[", "]" -> "x"; a missing marker gives a message string.
     */
    public static String subString(String data, String homeBgStart, String homeBgEnd) {
        int start, end;
        start = data.indexOf(homeBgStart);
        end = data.indexOf(homeBgEnd);
        if (start < 0) {
            return "字符串 :---->" + data + "<---- 中不存在 " + homeBgStart +", 无法截取目标字符串";
        } else if (end < 0) {
            return "字符串 :---->" + data + "<---- 中不存在 " + homeBgEnd + ", 无法截取目标字符串";
        } else {
            return data.substring(start, end).substring(homeBgStart.length());
        }

    }
}
