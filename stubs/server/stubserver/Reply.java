package stubserver;

/**
 * A reply shaped like the app's com.garrafen.whj_learn.base.CommenBean.
 * Fields left null are not written.
 */
public class Reply {
    public String state;
    public String msg;
    public Object data;
    public String totalPage;
    public Integer datasize;
    public String currentPage;
    public Integer countPageNum;

    public static Reply success(Object data) {
        Reply r = new Reply();
        r.state = "success";
        r.msg = "成功";
        r.data = data;
        return r;
    }

    public static Reply error(String msg) {
        Reply r = new Reply();
        r.state = "error";
        r.msg = msg;
        return r;
    }
}
