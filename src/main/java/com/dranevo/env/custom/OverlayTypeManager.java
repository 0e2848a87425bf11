/*
 * Sorts map points into nine lists by their type code (A1 to A5, B1 to B3, C1) and keeps one
 * overlay per list on a Baidu map, each with its own marker icon. init must run first to build the
 * overlays. setData then refills the lists, numbers each point within its list, and hands each
 * list with its icon to its overlay. The add and remove methods act on all overlays or on one
 * family chosen by letter. setSelectedMarker looks up the list for a marker's type, so
 * getSelectedLatLng can return coordinates by position in that list.
 */
package com.dranevo.env.custom;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dranevo.env.R;
import com.dranevo.env.bean.MapPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 覆盖物类型管理器（用于处理分类覆盖物管理） 
 *
 */
public class OverlayTypeManager{

    /**
     * Each list holds the points of one type code and is filled by setData, which clears it in
     * place, so callers holding it through a getter see it refilled.
     */
    private List<MapPoint> a1List=new ArrayList<>();
    private List<MapPoint> a2List=new ArrayList<>();
    private List<MapPoint> a3List=new ArrayList<>();
    private List<MapPoint> a4List=new ArrayList<>();
    private List<MapPoint> a5List=new ArrayList<>();
    
    private List<MapPoint> b1List=new ArrayList<>();
    private List<MapPoint> b2List=new ArrayList<>();
    private List<MapPoint> b3List=new ArrayList<>();
    
    private List<MapPoint> c1List=new ArrayList<>();
    
    /**
     * Set by setSelectedMarker to the list for the marker's type; it stays null until then, and
     * getSelectedLatLng needs it.
     */
    private List<MapPoint> selectedMapPointsList;//选中的覆盖物集合    
    /**
     * Maps each type code to its list, so a marker's type string finds the list its point came
     * from.
     */
    private Map<String,List<MapPoint>> typeListMap=new HashMap<>();

    private MapPointOverlay a1mapPointOverlay=null;
    private MapPointOverlay a2mapPointOverlay=null;
    private MapPointOverlay a3mapPointOverlay=null;
    private MapPointOverlay a4mapPointOverlay=null;
    private MapPointOverlay a5mapPointOverLay=null;
    
    private MapPointOverlay b1mapPointOverlay=null;
    private MapPointOverlay b2mapPointOverlay=null;
    private MapPointOverlay b3mapPointOverlay=null;
    
    private MapPointOverlay c1mapPointOverlay=null;
    
    private Marker selectedMarker;//选中的覆盖物 

	private BitmapDescriptor a1Bitmap=null;
	private BitmapDescriptor a2Bitmap=null;
	private BitmapDescriptor a3Bitmap=null;
	private BitmapDescriptor a4Bitmap=null;
	private BitmapDescriptor a5Bitmap=null;
	
	private BitmapDescriptor b1Bitmap=null;
	private BitmapDescriptor b2Bitmap=null;
	private BitmapDescriptor b3Bitmap=null;
	
	private BitmapDescriptor c1Bitmap=null;
  
	/**
	 * Binds every overlay to the given map; the other map methods call these overlays, so calling
	 * them before init throws a NullPointerException.
	 */
	public void init(BaiduMap mBaiduMap){
    	a1mapPointOverlay=new  MapPointOverlay(mBaiduMap);
    	a2mapPointOverlay=new  MapPointOverlay(mBaiduMap);
    	a3mapPointOverlay=new  MapPointOverlay(mBaiduMap);
    	a4mapPointOverlay=new  MapPointOverlay(mBaiduMap);
    	a5mapPointOverLay=new  MapPointOverlay(mBaiduMap);
    	
    	b1mapPointOverlay=new  MapPointOverlay(mBaiduMap);
    	b2mapPointOverlay=new  MapPointOverlay(mBaiduMap);
    	b3mapPointOverlay=new  MapPointOverlay(mBaiduMap);
   	    	
    	c1mapPointOverlay=new  MapPointOverlay(mBaiduMap);
  
    }

	public void setData(List<MapPoint> data) {
		
		a1List.clear();
		a2List.clear();
		a3List.clear();
		a4List.clear();
		a5List.clear();
		
		b1List.clear();
		b2List.clear();
		b3List.clear();
		
		c1List.clear();
		
		// A point's index is its position within its own type list, not within data: for types A1,
		// B1, A1 the indices become 0, 0, 1.
		for(int i=0;i<data.size();i++){
			
		MapPoint  temMapPoint=data.get(i);
		
		// A point whose type matches none of the nine codes is skipped and keeps its old index; a
		// null type throws here.
		if(temMapPoint.type.equals("A1")){
			temMapPoint.index=a1List.size();
			a1List.add(temMapPoint);
		}
		else  if(temMapPoint.type.equals("A2")){
			temMapPoint.index=a2List.size();
			a2List.add(temMapPoint);
		}
		else    if(temMapPoint.type.equals("A3")){
			temMapPoint.index=a3List.size();
			a3List.add(temMapPoint);
		}
		else if(temMapPoint.type.equals("A4")){
			temMapPoint.index=a4List.size();
			a4List.add(temMapPoint);
		}
		else if(temMapPoint.type.equals("A5")){
			temMapPoint.index=a5List.size();
			a5List.add(temMapPoint);
		}
		else if(temMapPoint.type.equals("B1")){
			temMapPoint.index=b1List.size();
			b1List.add(temMapPoint);
		}
		else if(temMapPoint.type.equals("B2")){
			temMapPoint.index=b2List.size();
			b2List.add(temMapPoint);
		}
		else if(temMapPoint.type.equals("B3")){
			temMapPoint.index=b3List.size();
			b3List.add(temMapPoint);
		}
		else if(temMapPoint.type.equals("C1")){
			temMapPoint.index=c1List.size();
			c1List.add(temMapPoint);
		}

		}

    	// Putting the same keys again on each call overwrites them, so the map points at the
    	// current list fields, including any swapped in by a setter.
    	typeListMap.put("A1", a1List);
    	typeListMap.put("A2", a2List);
    	typeListMap.put("A3", a3List);
    	typeListMap.put("A4", a4List);
    	typeListMap.put("A5", a5List);

    	typeListMap.put("B1", b1List);
    	typeListMap.put("B2", b2List);
    	typeListMap.put("B3", b3List);
    	
    	typeListMap.put("C1", c1List);
 
    	// Icons are rebuilt from resources on every setData call, one drawable per type code.
    	a1Bitmap = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_sg);
    	a2Bitmap = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_jtgz);
    	a3Bitmap = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_jtsg);
    	a4Bitmap = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_jtzd);
    	a5Bitmap = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_sfz_clouse);
    	
    	b1Bitmap = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_sfz_open);
    	b2Bitmap = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_fwq);
    	b3Bitmap = BitmapDescriptorFactory.fromResource(R.drawable.fw_icon_yyt);
    	
    	c1Bitmap = BitmapDescriptorFactory.fromResource(R.drawable.lkdt_icon_kp);
    	
		a1mapPointOverlay.setDate( a1List,a1Bitmap);
		a2mapPointOverlay.setDate( a2List,a2Bitmap);
		a3mapPointOverlay.setDate( a3List,a3Bitmap);
		a4mapPointOverlay.setDate( a4List,a4Bitmap);
		a5mapPointOverLay.setDate( a5List,a5Bitmap);
		
		b1mapPointOverlay.setDate( b1List,b1Bitmap);
		b2mapPointOverlay.setDate( b2List,b2Bitmap);
		b3mapPointOverlay.setDate( b3List,b3Bitmap);
		
		c1mapPointOverlay.setDate( c1List,c1Bitmap);
	}
	
	public void removeFromMap(){
		a1mapPointOverlay.removeFromMap();
		a2mapPointOverlay.removeFromMap();
		a3mapPointOverlay.removeFromMap(); 
	    a4mapPointOverlay.removeFromMap();
	    a5mapPointOverLay.removeFromMap();
	    
	    b1mapPointOverlay.removeFromMap();
	    b2mapPointOverlay.removeFromMap();
	    b3mapPointOverlay.removeFromMap();
	    
	    c1mapPointOverlay.removeFromMap();
    }
    
    public void addToMap(){
    	a1mapPointOverlay.addToMap();
		a2mapPointOverlay.addToMap();
		a3mapPointOverlay.addToMap();
		a4mapPointOverlay.addToMap();
		a5mapPointOverLay.addToMap();
		
		b1mapPointOverlay.addToMap();
		b2mapPointOverlay.addToMap();
		b3mapPointOverlay.addToMap();
		
		c1mapPointOverlay.addToMap();
	}

    /**
     * Picks the family by letter, tested in the order A, B, C, and removes the whole family: "A2"
     * removes all five A overlays, and "AB" counts as A. A string with none of these letters
     * removes nothing.
     */
    public void removeFromMapByType(String type){
    	
    	if(type.indexOf("A")>=0){
    	a1mapPointOverlay.removeFromMap();
		a2mapPointOverlay.removeFromMap();
		a3mapPointOverlay.removeFromMap(); 
	    a4mapPointOverlay.removeFromMap();
	    a5mapPointOverLay.removeFromMap();
    	}
    	else if(type.indexOf("B")>=0){
    	b1mapPointOverlay.removeFromMap();
		b2mapPointOverlay.removeFromMap();
		b3mapPointOverlay.removeFromMap();
    	}
    	else if(type.indexOf("C")>=0){
    	c1mapPointOverlay.removeFromMap();
    	}
    		
    }
    
   /**
    * Returns a new list that joins the family's lists in code order, so "B2" gives all B1 points,
    * then B2, then B3. The MapPoint objects are shared rather than copied, and an unmatched string
    * gives an empty list.
    */
   public List<MapPoint> getListByType(String type){
	   List<MapPoint> _result=new ArrayList<>();
	   if(type.indexOf("A")>=0){
		  _result.addAll(a1List);
		  _result.addAll(a2List);
		  _result.addAll(a3List);
		  _result.addAll(a4List);
		  _result.addAll(a5List);
	    }
    	else if(type.indexOf("B")>=0){
		  _result.addAll(b1List);
		  _result.addAll(b2List);
		  _result.addAll(b3List);
    	}
    	else if(type.indexOf("C")>=0){
		  _result.addAll(c1List);
    	}
    	return _result;
   }
    
    /**
     * For the A and C families every overlay in the family is added, but for B only the overlay
     * whose code equals the string exactly, so "B" alone adds none. For example,
     * removeFromMapByType("B2") followed by addToMapByType("B2") leaves B1 and B3 hidden.
     */
    public void addToMapByType(String type){
    	if(type.indexOf("A")>=0){
		 a1mapPointOverlay.addToMap();
		 a2mapPointOverlay.addToMap();
		 a3mapPointOverlay.addToMap();
		 a4mapPointOverlay.addToMap();
		 a5mapPointOverLay.addToMap();
    	}
    	else if(type.indexOf("B")>=0){
    		switch (type) {
			case "B1":
				b1mapPointOverlay.addToMap();
				break;
			case "B2":
				b2mapPointOverlay.addToMap();
				break;
			case "B3":
				b3mapPointOverlay.addToMap();
				break;
			default:
				break;
			}
    	}
    	else if(type.indexOf("C")>=0){
    		c1mapPointOverlay.addToMap();
    	}
	}
    
	public List<MapPoint> getSelectedMapPointsList() {
		return selectedMapPointsList;
	}
	
	public void setSelectedMapPointsList(List<MapPoint> selectedMapPointsList) {
		this.selectedMapPointsList = selectedMapPointsList;
	}

	
	public Marker getSelectedMarker() {
		return selectedMarker;
	}

	/**
	 * Parses lat and lng from the point at this position in the selected list. setSelectedMarker
	 * must have run first, and a non-numeric string throws NumberFormatException.
	 */
	public LatLng getSelectedLatLng(int position) {
		return new LatLng( Double.parseDouble(this.selectedMapPointsList.get(position).lat),
				Double.parseDouble(this.selectedMapPointsList.get(position).lng));
	}
	public void setSelectedMarker(Marker selectedMarker) {
		this.selectedMarker = selectedMarker;
		// The marker's extra info must carry a "type" string; a code missing from typeListMap
		// leaves the selected list null.
		this.selectedMapPointsList=typeListMap.get(selectedMarker.getExtraInfo().get("type"));
	}

	public List<MapPoint> getA1List() {
		return a1List;
	}

	/**
	 * These setters neither update typeListMap nor call the overlay; the next setData clears and
	 * refills the new list and hands it on.
	 */
	public void setA1List(List<MapPoint> a1List) {
		this.a1List = a1List;
	}

	public List<MapPoint> getA2List() {
		return a2List;
	}

	public void setA2List(List<MapPoint> a2List) {
		this.a2List = a2List;
	}

	public List<MapPoint> getA3List() {
		return a3List;
	}

	public void setA3List(List<MapPoint> a3List) {
		this.a3List = a3List;
	}

	public List<MapPoint> getA4List() {
		return a4List;
	}

	public void setA4List(List<MapPoint> a4List) {
		this.a4List = a4List;
	}

	public List<MapPoint> getA5List() {
		return a5List;
	}

	public void setA5List(List<MapPoint> a5List) {
		this.a5List = a5List;
	}

	public List<MapPoint> getB1List() {
		return b1List;
	}

	public void setB1List(List<MapPoint> b1List) {
		this.b1List = b1List;
	}

}
