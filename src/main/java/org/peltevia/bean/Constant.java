/*
 * Shared string keys, integer status and request codes, and a few mutable static fields used
 * across the app. The login status codes are 0, 3, 4, 5 and 6, with no 1 or 2. Most members are
 * final constants, but CLUB_NAME, LIBRARY_CLUB_NAME, isRefresh, ISCHANGED, ZONE_POSITION,
 * LIBRARY_POSITION, RESULT_CODE and deleteImgList are plain static fields that any code can
 * change, so they hold process-wide state. Keys are compared as exact, case-sensitive strings, so
 * near-identical values still name different entries.
 */
package org.peltevia.bean;

import java.util.ArrayList;

public class Constant  {
    /**
     * 聊天界面状态
     */
    public static final String CHATSTYLE = "chatStytle";
    /**
     * 网络正常
     */
    public static final int LOGIN_SECCESS = 0;

    /**
     * 用户名密码错误
     */
    public static final int LOGIN_ERROR_ACCOUNT_PASS = 3;

    /**
     * 服务器不可用
     */
    public static final int SERVER_UNAVAILABLE = 4;

    /**
     * 服务器未登陆
     */
    public static final int LOGIN_ERROR = 5;

    /**
     * 服务器已登陆
     */
    public static final int ALREADYONLINE = 6;

    public static final String ID = "id";
    public static final String PICTURE = "picture";
    public static final String NUM = "num";
    public static final String URL = "url";
    public static final String DATA = "data";


    /**
     * 当前聊天人的id
     */
    public static final String CHATROSTERJID = "chatrosterjid";
    /**
     * 手机通讯录名片
     */
    public static final String PHONEVCARD = "手机通讯录名片";
    /**
     * 内部联系人名片
     */
    public static final String CONTACTVCARD = "内部联系人名片";
    public static final String VCARDBEAN = "vcardBean";
    public static final String INCLUDE = "include";
    /**
     * 复制消息
     */
    public static final String COPY = "复制";
    /**
     * 撤回消息
     */
    public static final String WITHDRAW = "撤回";
    public static final String LOG = "log";
    /**
     * 拍照存储文件夹
     */
    public static final String ICONDIR = "icon";
    /**
     * 录音存储文件夹
     */
    public static final String VOICEDIR = "voice";
    /**
     * VOICE has the same value as VOICEDIR, "voice", so a string comparison cannot tell the two
     * apart.
     */
    public static final String VOICE = "voice";
    public static final String TYPE = "type";
    public static final String INTENT = "intent";
    public static final String TITLE = "title";
    public static final String SUBTITLE = "subTitle";
    public static final String FROMSEARCH = "fromSearch";
    /**
     * token
     */
    public static final String TOKEN = "token";


    public static final String DB = "DB";
    public static final String DEFAULT_SELECTED_LIST = "default_list";

    public static final String IMAGERESOURCE = "imageResource";
    /**
     * 单选多选
     */
    public static final String SELECT_MODE = "select_mode";
    /**
     * 单选
     */
    public static final String IS_SINGLE = "is_single";
    /**
     * IS_CONFIRM ("is_confirm") and ISCONFIRM further down ("isConfirm") are different strings and
     * name separate entries.
     */
    public static final String IS_CONFIRM = "is_confirm";
    public static final String COMPNAME = "compName";
    public static final String USERNAME = "username";
    public static final String USERCODE = "usercode";
    public static final String PSNAME = "psName";
    public static final String DEPTID = "deptId";
    public static final String COMPANYID = "companyId";
    /**
     * USERID ("USERID") and USERNAME above ("username") do not match the "user_id" and "user_name"
     * keys in PreferenceUtils, so values stored there cannot be read with these constants.
     */
    public static final String USERID = "USERID";
    public static final String MODE = "mode";
    /**
     * The three mode values are upper case, while the matching message keys below are lower or
     * mixed case.
     */
    public static final String CHATMODE = "CHAT";
    public static final String GROUPCHATMODE = "GROUPCHAT";
    public static final String PUBPLATMODE = "PUBPLAT";
    public static final String CHATMESSAGE = "chatmessage";
    public static final String GROUPCHATMESSAGE = "groupchatmessage";
    public static final String PUBPLATMESSAGE = "pubPlatmessage";
    public static final String MODEFRAMEBEAN = "modeFrameBean";
    public static final String PUBPLATEORDER = "pubplateOrder";

    public static final String ISCONFIRM = "isConfirm";
    public static final String POSITION = "position";

    //最大选择图片张数 Key
    public static final String MAX_SELECT_COUNT = "max_select_count";
    //最大选择文件大小 Key
    public static final String MAX_SELECT_SIZE = "max_select_size";


    public static final String PUBPLATBEAN = "pubPlateBean";
    public static final String PUBPLAT = "pubplat";
    public static final String EMAIL = "EMAIL";
    public static final String ISAPP = "app";
    public static final String IMGPATH = "imgPath";
    public static final String INTRODUCE = "introduce";
    /**
     * PASSWORD ("password") and the "PassWord" key in PreferenceUtils differ in case and are
     * separate entries.
     */
    public static final String PASSWORD = "password";
    public static final String USERCONFIG = "userconfig";
    public static final String PUBID = "pubId";
    public static final String PUBTYPEINDEX = "index";
    public static final String GROUPTYPENORMAL = "groupType";
    public static final String BID = "bid";

    public static final String LIBRARY_TYPEID = "typeID";
    public static final String LIBRARY_TYPENAME = "typeName";
    /**
     * CLUB_NAME and LIBRARY_CLUB_NAME are not final: they start as the same Chinese text, and any
     * assignment changes the value for every reader in the process.
     */
    public static String CLUB_NAME = "所有" ;
    public static String LIBRARY_CLUB_NAME = "所有";
    public static final String IS_LIBRARY = "isLibrary";


    public static final String RESTARTSERVICE = "restartservice";
    public static final String SHOWICON = "showIcon";

    public static final String EDITIMAGE = "editimage";
    public static final String FILE = "file";
    public static final String ISFILE = "isFile";
    public static final String MODIFYTIME = "modifyTime";
    public static final String GROUPLOG = "grouplog";
    public static final String CHATLOG = "chatlog";
    public static final String PUBPLATLOG = "pubplatlog";
    public static final String STATE = "state";
    public static final String READ = "read";
    public static final String UNREADNUM = "unReadNum";
    public static final String SYNCTIME = "synctime";
    public static final String NAME = "name";
    public static final String LOCATION = "location";
    public static final String LOCATIONDESCRIBE = "locationDescribe";
    public static final String UNREADNEWFRIEND = "unReadNewFriend";
    public static final String CHATUNREADCOUNT = "chatUnreadCount";
    public static final String GROUPUNREADCOUNT = "groupUnreadCount";
    public static final String PUBPLATUNREADCOUNT = "pubplatUnreadCount";
    public static final String ADDED = "added";
    /**
     * HAVEDELETED's value is "haveDelete", without a final "d", so any matching string must use
     * that spelling.
     */
    public static final String HAVEDELETED = "haveDelete";
    public static final String CHANGED = "changed";
    public static final String FICTITIOUS = "fictitious";

    /**
     * IMGMSGBEAN ("imgMsgBean") and IMAGEMSGBEANS ("imagMsgBean") differ by one letter, so a
     * reader must use the same constant as its writer.
     */
    public static final String IMGMSGBEAN = "imgMsgBean";
    public static final String IMAGEMSGBEANS = "imagMsgBean";

    public static final String LASTNOTITIME = "lastNotiTime";
    public static final String LASTZONEITIME = "lastZoneTime";

    public static final String ZONESENDERCODE = "zoneSendercode";
    public static final String ZONETABLAYOUT = "zoneTablayout";
    public static final String ZONETIME = "zonetime";
    public static final String ZONEUNREAD = "zoneunread";
    public static final String LASTTIME = "lastTime";

    public static final String PAGE = "page";
    public static final String PAGESIZE = "pageSize";
    public static final String PAGENUM = "pageNum";
    public static final String ZONEDEPARTNAME = "zoneDepartName";
    public static final String UNREADCOUNT = "unreadCount";


    public static final String HEIGHT = "height";
    public static final String WIDTH = "width";
    public static final String SHAKE = "shake";
    public static final String SOUNDREMIND = "soundremind";
    public static final String VIBRATEREMIND = "vibrateremind";
    public static final String TIME = "time";
    public static final String CURRENTID = "currentId";

    public static final String REMIND = "remind";
    public static final String TOP = "top";

    public static final String ORGNAME = "orgName";
    public static final String QUITE = "quite";
    public static final String DEL = "del";
    public static final String SAVE = "save";
    public static final String UPDATE = "update";
    public static final String UPDATEVERSION = "updateVersion";

    public static final String ROOM = "room";
    public static final String ROOMID = "roomID";
    public static final String ROOMNAME = "roomName";

    public static final String EIM_CODE = "code";
    public static final String EIM_PHONENUM = "phoneNum";


    /**
     * The three picker codes 100, 101 and 102 are distinct, so each can be told apart when
     * compared.
     */
    public static final int PICKER_IMAGE = 100;
    public static final int PICKER_IMAGE_VIDEO = 101;
    public static final int PICKER_VIDEO = 102;
    public static final String ISMENTION = "mention";
    public static final String PLATID = "platId";
    public static final String MSGID = "msgId";
    public static final String ISPS = "isps";
    public static final String MENTIONNUM = "mentionNum";
    public static final String BAIDUCHANNELID = "baiduChannelId";
    public static final String AUDIOLENGTH = "audioLength";
    public static final String PLATHEADURL = "platHeadUrl";
    public static final String COMPID = "compId";
    public static final String STAMP = "stamp";
    public static final String DELETEUNREADMENTION = "delete_unread_mention";
    public static final String ISADD = "isAdd";

    public static final String ASSIGNMENT = "assignment";



    public static final String LINITNUM = "limitCount";
    /**
     * 当前登录用户名
     */
    public static final String LOGINUSERNAME = "loginUserName";

    public static final String USER = "user";
    public static final String KRYTYPE = "keytype";
    /**
     * 是否自动登陆
     */
    public static final String AUTOLOGIN = "AUTOLOGIN";
    public static final String FRIENDINFO = "FRIENDINFO";
    public static final String LastUpIcon = "lastupicon";
    /**
     * 用户类型
     */
    public static final String UserType = "usertype";
    public static final String ISARTWORK = "isArtWork";


    /**
     * The four ad identifiers are final literals, so changing them means editing this class.
     */
    public static final String APPAD = "YOUR_APP_AD_ID";

    public static final String INAPPAD = "YOUR_IN_APP_AD_ID";

    public static final String CARTICALAD = "YOUR_ARTICLE_AD_ID";

    public static final String CHATAD = "YOUR_CHAT_AD_ID";


    /**
     * isRefresh starts false as a static boolean default, and ISCHANGED is set false explicitly;
     * both are shared, non-final flags.
     */
    public static boolean isRefresh;
    public static boolean ISCHANGED = false;

    /**
     * ORGID here is "orgId", whereas PreferenceUtils.ORGID is "orgid"; the case differs, so they
     * are distinct keys.
     */
    public static final String ORGID = "orgId";
    /**
     * ZONE_POSITION starts at -1, while LIBRARY_POSITION below has no initialiser and starts at 0.
     */
    public static int ZONE_POSITION = -1;

    public static int LIBRARY_POSITION;

    /**
     * RESULT_CODE is a mutable static int, initially 18; any reader sees whatever value was last
     * assigned.
     */
    public static int RESULT_CODE = 18;

    /**
     * deleteImgList is null until some code assigns a list, so readers must check for null first.
     */
    public static ArrayList<String> deleteImgList;


    /**
     * LEFT and RIGHT have ordinals 0 and 1, in declaration order.
     */
    public enum MSGDIRECTION {
        LEFT, RIGHT
    }

    public static final String OFFLINE = "offline";

    public static final String CheckBox = "checkbox";
    public static final String ADDCONTACT = "addContact";
    public static final String ADDCONTAINER = "addContainer";

    public static final String CHOOSEPEOPLE = "choosePeople";

    /**
     * 邀请/删除
     */
    public static final String ADDMEM = "increase";
    /**
     * ADDMEM and DELETE carry "increase" and "reduce", so a string match must use these values,
     * not the constant names.
     */
    public static final String DELETE = "reduce";

    /**
     * 加白
     */
    public static final String ADDWHITE = "addWhite";


    public static final String CHOOSEGROUP = "chooseGroup";
    public static final String EDITZONE = "editZone";
    /**
     * 平台名称
     */
    public static final String PLATNAME = "platName";
    /**
     * 平台类型
     */
    public static final String PLATTYPE = "platType";

    public static final String WEBACTIVITY = "jqxWebActivity";

    /**
     * 30*1024*1024 is evaluated in int arithmetic as 31,457,280, which fits in an int, and is then
     * widened to long.
     */
    public static final long DEFAULT_SELECTED_MAX_SIZE = 30*1024*1024;
}
