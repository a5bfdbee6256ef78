/*
 * Package-private holder for one user entry: url, nick, content, follow state and the other user's
 * id, each with a getter and a setter.
 */
package com.dortefen.jiansport.view.activity;

class Bean {

   String url ;
   String nick;
   String content;
   String isAttention;//关注状态
   String otherUserId;

   public String getOtherUserId() {
      // Each getter turns a null field into "" and stores it, so getters never return null, though
      // a read changes the field; a value set to null is normalised again on the next read.
      if(otherUserId == null){otherUserId = "";}
      return otherUserId;
   }

   public void setOtherUserId(String otherUserId) {
      this.otherUserId = otherUserId;
   }

   public String getUrl() {
      if(url == null){url = "";}
      return url;
   }

   public String getNick() {
      if(nick == null){nick = "";}
      return nick;
   }

   public String getContent() {
      if(content == null){content = "";}
      return content;
   }

   public String getIsAttention() {
      if(isAttention == null){isAttention = "";}
      return isAttention;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public void setNick(String nick) {
      this.nick = nick;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public void setIsAttention(String isAttention) {
      this.isAttention = isAttention;
   }
}
