/*
 * Base for models, keeping the RepositoryManager so subclasses can obtain services injected into
 * it.
 */
package com.selrovex.xiche.framework.mvp;

import com.selrovex.xiche.framework.repository.RepositoryManager;

/**
 * Model基类, 通过RepositoryManager获取接口服务与数据库服务
 */
public class BaseModel {

    protected RepositoryManager repositoryManager;

    public BaseModel(RepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }
}
