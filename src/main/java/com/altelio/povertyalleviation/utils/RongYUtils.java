/*
 * Connects to RongCloud IM with a token and, in the first overload, opens a private chat. On
 * success it builds UserInfo records for the doctor and patient from ConfitDataBean, picking each
 * avatar URL, registers them with RongIM and starts the conversation. Both overloads leave
 * onTokenIncorrect and onError empty, so a failed connection produces no visible result.
 */
package com.altelio.povertyalleviation.utils;

import android.content.Context;
import android.net.Uri;

import com.altelio.povertyalleviation.bean.ConfitDataBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * 功能描述:
 *  融云的融合
 */
public class RongYUtils {

    /**
     * Everything after the connect runs in onSuccess, using the user id that RongCloud returns as
     * the patient's id.
     */
    public static void RongyTokenAndConn(final ConfitDataBean confitDataBean, final Context context){
        //用患者token连接融云的服务，成功后返回userid
        RongIM.connect(confitDataBean.getPatientToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String s) {

                //根据用户信息封装用户实体类
                String doctorIconUrl="";
//        记录医生的头像
                if (confitDataBean.getDoctorPic()!=null){
                    // Avatar choice: a null picture leaves the URL as ""; an empty string falls
                    // back to the default picture; anything else is used as is. For example,
                    // getDoctorPic() == "" gives getDoctorPicDft().
                    if (confitDataBean.getDoctorPic().equals("")){
                        //如果从后台获取的医生头像为空 使用默认头像
                        doctorIconUrl=confitDataBean.getDoctorPicDft();
                    }else {
                        //如果从后台获取的医生头像不为空 使用医生个人头像
                        doctorIconUrl=confitDataBean.getDoctorPic();
                    }
                }
                //记录医生的姓名
               String doctorName = confitDataBean.getDoctorName();
                // The doctor record uses getDoctorId(); that same id is the chat target passed to
                // startPrivateChat below.
                UserInfo doctorUserInfo = new UserInfo(confitDataBean.getDoctorId(), doctorName,
                        Uri.parse(doctorIconUrl));

                // Same three-way choice as the doctor's avatar, using the patient picture fields.
                String patientIconUrl="";
//        判断患者的头像是否为空，
                if (confitDataBean.getPatientPic()!=null){
                    if (confitDataBean.getPatientPic().equals("")){
//                    如果取到的头像的值为空则使用默认头像
                        patientIconUrl=confitDataBean.getPatientPicDft();
                    }else {
//                    如果取到的头像不为空，使用指定头像
                        patientIconUrl=confitDataBean.getPatientPic();
                    }
                }
//          患者自己的信息
                final UserInfo patientUserInfo = new UserInfo(s, confitDataBean.getPatientName(), Uri.parse(patientIconUrl));
                //保存医生和患者个人信息
                RongIM.getInstance().setCurrentUserInfo(doctorUserInfo);
                // Both records are passed to setCurrentUserInfo, and the patient record goes last.
                RongIM.getInstance().setCurrentUserInfo(patientUserInfo);
                // Attaches the current user's info to outgoing messages so receivers can show name
                // and avatar.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                //启动与医生的私聊会话
                RongIM.getInstance().startPrivateChat(context, confitDataBean.getDoctorId(), "您正在与"+doctorName+"交流");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }



    /**
     * Connect-only overload; all three callbacks are empty, so the returned user id and any error
     * are discarded.
     */
    public static void RongyTokenAndConn(String token, final Context context){
        //用token连接融云的服务
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }
}
