/*
 * Response listing messages, each with category, image, body, read flag, id and creation time as
 * strings.
 */
package com.melritix.wsupercar.bean;

import java.util.List;

/**
 * 消息请求
 */
public class MessageBean extends BaseResultBean {
    public List<MessageData> data;

    public static class MessageData{
        public String cate;
        public String img;
        public String body;
        public String is_read;
        public String id;
        public String create_time;
    }
}
