/*
 * Mutable holder for a task's type byte and its title; both stay null until their setters are
 * called.
 */
package talmero.baobaowd.data;

public class ArticleTask
{
  private Byte taskType;
  private String title;

  public Byte getTaskType()
  {
    return this.taskType;
  }

  public String getTitle()
  {
    return this.title;
  }

  public void setTaskType(Byte taskType)
  {
    this.taskType = taskType;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }
}
