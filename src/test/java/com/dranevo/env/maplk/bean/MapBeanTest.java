package com.dranevo.env.maplk.bean;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.bean.ServiceArea;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/**
 * A map item keeps its entity as JSON text, whether the server sent the entity itself (search,
 * collection) or the app wrapped one (route planning, subscriptions), so the screens can read it
 * back with JSON.parseObject.
 */
public class MapBeanTest {

	@Test
	public void entitySentAsObjectIsKeptAsItsJson() {
		BaseLkBean b = JSON.parseObject("{\"type\":3,\"value\":{\"id\":\"S1\",\"name\":\"肥西服务区\"}}", BaseLkBean.class);
		assertEquals(3, b.type);
		assertEquals("肥西服务区", JSON.parseObject(b.value, ServiceArea.class).getName());
	}

	@Test
	public void entitySentAsTextStaysAsIs() {
		BaseLkBean b = JSON.parseObject("{\"type\":6,\"value\":\"{\\\"name\\\":\\\"合肥南站\\\"}\"}", BaseLkBean.class);
		assertEquals("合肥南站", JSON.parseObject(b.value, BaiduBean.class).name);
	}

	@Test
	public void searchResultsAreBuiltByType() {
		String json = "{\"status\":\"200\",\"result\":[{\"type\":3,\"value\":{\"id\":\"S1\",\"name\":\"肥西服务区\"}}]}";
		BaseJsonLkList l = new GsonBuilder().registerTypeAdapter(BaseLkBean.class, new BaseLkBeanAdapter()).create()
				.fromJson(json, BaseJsonLkList.class);
		assertEquals("S1", JSON.parseObject(l.getResult().get(0).value, ServiceArea.class).getId());
	}
}
