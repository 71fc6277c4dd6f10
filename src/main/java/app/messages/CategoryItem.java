/*
 * Holds the title text that CategoryAdapter shows for one category row.
 */
package app.messages;

public class CategoryItem {
    public String title;
    public CategoryItem(String title,int iconId){
this.title= title;

    }
}
