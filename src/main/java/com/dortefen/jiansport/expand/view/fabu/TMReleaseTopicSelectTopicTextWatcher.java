/*
 * Reacts to each edit of the topic search box: it trims spaces, strips one leading and one
 * trailing "#", stores the result in the pop's edtStr and requests matching topics. When the reply
 * arrives and the input is non-empty with no server topic equal to "#" + input + "#", the typed
 * text is inserted as row 0 to be offered as a new topic. On an exact match edtStr is cleared, so
 * every row then joins an existing topic.
 */
package com.dortefen.jiansport.expand.view.fabu;

import android.text.Editable;
import android.text.TextWatcher;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.List;

class TMReleaseTopicSelectTopicTextWatcher
        implements TextWatcher {

    TMReleaseTopicSelectTopicPop topicPop;

    public TMReleaseTopicSelectTopicTextWatcher(TMReleaseTopicSelectTopicPop topicPop) {
        this.topicPop = topicPop;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        topicPop.edtStr = s.toString().trim();

        // 只输入了#时置空
        if ("#".endsWith(topicPop.edtStr)) {
            topicPop.edtStr = "";
        }
        // 去掉开头的#
        if (topicPop.edtStr.startsWith("#")&&topicPop.edtStr.length()>1) {
            topicPop.edtStr = topicPop.edtStr.substring(1);
        }
        // 有且只有一个#
        if ("#".endsWith(topicPop.edtStr)) {
            // Repeated after the leading strip so that input "##" ends up empty: "##" becomes "#"
            // above, then "" here.
            topicPop.edtStr = "";
        }
        // 去掉末尾的#
        if (topicPop.edtStr.endsWith("#")&&topicPop.edtStr.length()>1) {
            topicPop.edtStr = topicPop.edtStr.substring(0, topicPop.edtStr.length() - 1);
        }

        TMLogUtils.d("字符串截取后", topicPop.edtStr);

        // 请求网络
        topicPop.presenter.postContentTopicList(null, topicPop.edtStr, "1", "20", new TMOneStateListener<List<TMTopicVo>>() {
            @Override
            public void result(List<TMTopicVo> list) {
                // A null reply leaves the current adapter in place.
                if (list != null) {
                    // 将输入的话题添加到第一条
                    if (topicPop.edtStr != null && !"".equals(topicPop.edtStr)) {
                        // 不为空的时候
                        boolean b = false;

                        for (int i = 0; i < list.size(); i++) {
                            if (("#" + topicPop.edtStr + "#").equals(list.get(i).getTopic())) {
                                b = true;
                            }
                        }

                        if (!b) {   /// 不存在时
                            // 添加入默认
                            TMTopicVo topicVo = new TMTopicVo();
                            // Uses the untrimmed editor text, so the row shows what was typed, "#"
                            // signs included, while edtStr keeps the cleaned form that gets
                            // reported.
                            topicVo.setTopic(s.toString());
                            list.add(0, topicVo);
                        } else {

                            topicPop.edtStr = "";
                        }

                    }

                    topicPop.recycler.setAdapter(topicPop.new MyAdapter(list));
                }
            }
        });

    }
}
