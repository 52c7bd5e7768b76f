package flc.ast.bean;

/** One character on Game 1's board; selected while it stands in an answer slot. */
public class MyTextBean {

    private String text;
    public boolean selected;

    public MyTextBean(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }
}
