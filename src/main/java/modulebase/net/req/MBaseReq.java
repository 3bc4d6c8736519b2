/*
 * Common fields sent with every request body. Subclasses add their own fields and inherit these
 * defaults, which callers override through the setters or by assigning the public fields.
 */
package modulebase.net.req;

import java.io.Serializable;

public class MBaseReq implements Serializable {
 public String service="";
 public String spid="1001";//:1001
 public String oper= "127.0.0.1";//:127.0.0.1
 public String channel= "1";//:1
 public String random= "1234";//:1234
 public String token;
 public String format= "JSON";//:JSON
 public String version= "35";//:版本
 public String hosId= "1200000000";//: 1200000000
 public String source= "DEMOHOS";
 public String ts="";//: 时间戳 毫秒
 public String sign="";//: sign
 public String packageName="";

 /**
  * ts is stamped only here, so a request whose random is never set keeps an empty timestamp.
  */
 public void setRandom(String random) {
  this.random=random;
  ts=System.currentTimeMillis()+"";
 }

 public void setService(String service) {
  this.service = service;
 }

 public void setToken(String token) {
  this.token = token;
 }



 public void setVersion(String version) {
  this.version = version;
 }


}
