/*
 * Each constant holds a full activity class name. The share builders keep a resolved target only
 * when its class name equals one of the chosen values.
 */
package com.cyrarix.module_share.base

enum class SharePlatforms(var type: String) {
    ShareTypeMessage("com.android.mms.ui.ComposeMessageActivity"),
    ShareTypeSina("com.sina.weibo.weiyou.share.WeiyouShareDispatcher"),
    ShareTypeWechat("com.tencent.mm.ui.tools.ShareImgUI"),
    ShareTypeWechatMoment("com.tencent.mm.ui.tools.ShareToTimeLineUI"),
    ShareTypeQQ("com.tencent.mobileqq.activity.JumpActivity")
}
