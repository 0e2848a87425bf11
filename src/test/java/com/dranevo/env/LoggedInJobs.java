package com.dranevo.env;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.volley.service.RepositoryService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.StandInServer;

/** Job tests against the server stand-in, with the seed's first user logged in as LoginActivity keeps it. */
public abstract class LoggedInJobs {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    @Before
    public void loggedIn() {
        HttpClientConfig.setRelease();
        // SERVER_URL is rebuilt from SERVER_IP after setRelease, before the repository service is
        // initialised.
        HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
        RepositoryService.init();
        MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
    }
}
