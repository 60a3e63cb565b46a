/*
 * Adapts the HibernateSupport operations to Hibernate 3 calls: collection persisters come from the
 * session factory's implementor view, cascade checks come from configuration mapping metadata,
 * entity types are built by name, and sessions come from the factory's current-session lookup.
 */
package ws.ladder.util;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.engine.CascadeStyle;
import org.hibernate.engine.CascadingAction;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.mapping.Property;
import org.hibernate.persister.collection.CollectionPersister;
import org.hibernate.type.CollectionType;
import org.hibernate.type.Type;

public class Hibernate3Support implements HibernateSupport {
  public CollectionPersister getCollectionPersister(SessionFactory sessionFactory, CollectionType collType) {
    // The factory must also be a SessionFactoryImplementor for this cast; the persister is looked
    // up by the collection type's role.
    return ((SessionFactoryImplementor)sessionFactory).getCollectionPersister(collType.getRole());
  }

  public boolean isCascaded(Configuration configuration, String entityName, String propertyName) {
    final Property property = configuration.getClassMapping(entityName).getProperty(propertyName);
    final CascadeStyle style = property.getCascadeStyle();
    // A property counts as cascaded when its style cascades either save-update or persist.
    return (style.doCascade(CascadingAction.SAVE_UPDATE) || style.doCascade(CascadingAction.PERSIST));
  }

  public Type getEntityType(SessionFactory sessionFactory, String entityName) {
    return Hibernate.entity(entityName);
  }

  public Session getCurrentSession(SessionFactory sessionFactory) {
    return sessionFactory.getCurrentSession();
  }
}
