package app.consult4;

/**
 * Row of table "chat_last" (TableChatLastDao). No caller reads any of its columns; only the key is
 * kept.
 */
public class ConsultBean {

    private Long id;

    public ConsultBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
