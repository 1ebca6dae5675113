/*
 * String names under which settings are stored, grouped loosely by feature: device and channel
 * setup, comment drafts, remote-control tab state, TV wall notices and operator info. Each value
 * is the key text itself, so changing a value makes anything saved under the old text unreachable
 * by that field. The fields are static but not final, so they are not compile-time constants;
 * every reader sees the field's current value.
 */
package com.hzy.tvmao.keys;

/**
 * 配置相关的名称
 */
public class PrefKeys {

    public static String firstAddOnlyOneOrModel = "KEY_FIRST_ADD_ONLY_ONE_OR_MODEL";
    public static String autoAddNumber = "KEY_AUTO_ADD_NUMBER";
    public static String createChannelFirst = "KEY_CREATECHANNEL_FIRST";
    //频道选择的时候是否优先选择HD频道
    public static String lineupPreferHd = "KEY_LINEUPSETTING_PREFER_HD";
    //在频道页面选择创建频道的时候是否提示
    public static String createChannelDialog = "KEY_CREATECHANNEL_DIALOG";
    //测试红外码的提示次数
    public static String testCodeTipNum = "KEY_TESTCODE_TIP_NUM";
    public static String deviceUsedTvWall = "KEY_DEVICE_USEDTVWALL";
    //是否是上传过的红外配置
    public static String uploadIrInfo = "KEY_UPLOAD_IRINFO";
    //设备Id
    public static String deviceId = "KEY_DEVICE_ID";
    public static String imei = "KEY_IMEI";
    public static String currentDevice = "KEY_CURRENTDEVICE";
    public static String stbName = "KEY_STBNAME";
    /**
     * Seven fields named with Prefix hold values that end in an underscore, which separates them
     * from whatever text a caller appends.
     */
    public static String wifiInfoPrefix = "KEY_WIFIINFO_";

    public static String firstShowName = "first_show_name";
    //评论
    public static String saveComments = "save_comments";
    /**
     * This group and firstShowName use lowercase values without the KEY_ start that most other
     * values have.
     */
    public static String saveReply = "save_reply";
    public static String saveCommentsDetail = "save_comments_detail";
    public static String saveReplyDetail = "save_reply_detail";
    public static String saveCommentsDetailVote = "save_comments_detail_vote";
    public static String saveReplyDetailVote = "save_reply_detail_vote";

    public static String lineupEditedPrefix = "KEY_LINEUP_EDITED_";
    public static String lineupDefaultPrefix = "KEY_LINEUP_DEFAULT_";
    //设备遥控器头部按钮选中状态、
    public static String deviceSelectedTabPrefix = "KEY_DEVICE_SELECTEDTAB_";
    //机顶盒遥控器头部按钮选中状态
    public static String stbSelectedTabPrefix = "KEY_STB_SELECTEDTAB_";
    public static String acModelStatePrefix = "KEY_AC_MODEL_STATE_";

    public static String tvWallAimedNotice = "KEY_TVWALL_AIMED_NOTICE";
    public static String tvWallPicAimedNotice = "KEY_TVWALL_PIC_AIMED_NOTICE";

    // 用户创建的时间
    public static String userCreateTime = "KEY_USER_CREATETIME";
    public static String remoteChangeAblePrefix = "KEY_REMOTE_CHANGE_ABLE_";

    public static String tvFirstAdd = "KEY_TV_FIRST_ADD";
    /**
     * Like opSpId, this value starts with OP_ rather than KEY_; the field name's spelling is kept
     * as is.
     */
    public static String opEreaId = "OP_EREAID";
    //运营商信息
    public static String opSpId = "OP_SPID";
    //Guide页面
    public static String showLeadPage = "KEY_SHOW_LEAD_PAGE";
    //是否已经显示选台界面
    public static String openChooseLineup = "KEY_OPEN_CHOOSELINEUP";
}
