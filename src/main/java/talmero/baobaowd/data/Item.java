/*
 * Product item record holding ids for the item, product, class and special, money amounts as
 * BigDecimal, quantities as Float, a pack count, a picture, a title, brands and a creation Date.
 * It has only the default constructor, so every field is null until its setter runs. ItemDetail
 * extends it with description, image and price and property detail fields.
 */
package talmero.baobaowd.data;

import java.math.BigDecimal;
import java.util.Date;

public class Item
{
  private String brands;
  private Long classId;
  private Date createTime;
  private Long itemId;
  /**
   * num and obtain are Float, so they can hold fractional amounts and may be null; unboxing them
   * without a check throws.
   */
  private Float num;
  private Float obtain;
  private Integer packNum;
  private String pic;
  /**
   * BigDecimal keeps decimal prices exact; price and salePrice are separate values with no rule
   * linking them here.
   */
  private BigDecimal price;
  private Long productId;
  private BigDecimal salePrice;
  private Long specialId;
  private String title;

  public String getBrands()
  {
    return this.brands;
  }

  public Long getClassId()
  {
    return this.classId;
  }

  /**
   * Returns the stored Date itself, so a caller that changes it also changes this item's creation
   * time.
   */
  public Date getCreateTime()
  {
    return this.createTime;
  }

  public Long getItemId()
  {
    return this.itemId;
  }

  public Float getNum()
  {
    return this.num;
  }

  public Float getObtain()
  {
    return this.obtain;
  }

  public Integer getPackNum()
  {
    return this.packNum;
  }

  public String getPic()
  {
    return this.pic;
  }

  public BigDecimal getPrice()
  {
    return this.price;
  }

  public Long getProductId()
  {
    return this.productId;
  }

  public BigDecimal getSalePrice()
  {
    return this.salePrice;
  }

  public Long getSpecialId()
  {
    return this.specialId;
  }

  public String getTitle()
  {
    return this.title;
  }

  public void setBrands(String brands)
  {
    this.brands = brands;
  }

  public void setClassId(Long classId)
  {
    this.classId = classId;
  }

  public void setCreateTime(Date createTime)
  {
    this.createTime = createTime;
  }

  public void setItemId(Long itemId)
  {
    this.itemId = itemId;
  }

  public void setNum(Float num)
  {
    this.num = num;
  }

  public void setObtain(Float obtain)
  {
    this.obtain = obtain;
  }

  public void setPackNum(Integer packNum)
  {
    this.packNum = packNum;
  }

  public void setPic(String pic)
  {
    this.pic = pic;
  }

  public void setPrice(BigDecimal price)
  {
    this.price = price;
  }

  public void setProductId(Long productId)
  {
    this.productId = productId;
  }

  public void setSalePrice(BigDecimal salePrice)
  {
    this.salePrice = salePrice;
  }

  public void setSpecialId(Long specialId)
  {
    this.specialId = specialId;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }
}
