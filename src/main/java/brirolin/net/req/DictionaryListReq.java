package brirolin.net.req;

import modulebase.net.req.MBaseReq;

/**
 * The entries of one named dictionary (the evaluation tags). The service name is not in the
 * sources; this one is the stand-in server's.
 */
public class DictionaryListReq extends MBaseReq {
    public String dicName;

    public DictionaryListReq() {
        service = "smarthos.system.dictionary.list";
    }
}
