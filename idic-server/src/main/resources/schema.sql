-- Schema of the idic service (applied at start; every statement is idempotent).

CREATE TABLE IF NOT EXISTS idic_department (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  name varchar(255),
  organ_id varchar(255),
  p_id varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS idic_log (
  id bigint NOT NULL AUTO_INCREMENT,
  base_path varchar(255),
  description text,
  ip varchar(255),
  method varchar(255),
  parameter text,
  result text,
  spend_time int,
  start_time bigint,
  uri varchar(255),
  url varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS idic_msg_consumption_error_log (
  id bigint NOT NULL AUTO_INCREMENT,
  drug_name varchar(255),
  drug_standard_code varchar(255),
  error_message text,
  error_type varchar(255),
  medical_name varchar(255),
  message_data text,
  sku_id varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS idic_organ (
  id bigint NOT NULL AUTO_INCREMENT,
  address varchar(255),
  apply_time varchar(255),
  auth_user_id varchar(255),
  business_license varchar(255),
  check_status varchar(255),
  check_time varchar(255),
  city varchar(255),
  code varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  district varchar(255),
  dock_code varchar(255),
  dock_system varchar(255),
  email varchar(255),
  has_drug_store_service varchar(255),
  has_hospital_service varchar(255),
  has_prescription_circulation_service varchar(255),
  hospital_label varchar(255),
  hospital_level varchar(255),
  hospital_type_label varchar(255),
  icon varchar(255),
  internet_hospital_license varchar(255),
  is_deleted varchar(255) DEFAULT 'no',
  is_open varchar(255),
  latitude varchar(255),
  license_number varchar(255),
  linkman varchar(255),
  longitude varchar(255),
  management_license varchar(255),
  medical_structure_license varchar(255),
  name varchar(255),
  net_hospital_id varchar(255),
  open_id varchar(255),
  password varchar(255),
  province varchar(255),
  reasons_failure varchar(255),
  role varchar(255),
  sign_code varchar(255),
  social_credit_code varchar(255),
  source tinyint(1),
  system_properties varchar(255),
  tel varchar(255),
  unique_id varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  username varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS org_age_class (
  id bigint NOT NULL AUTO_INCREMENT,
  age_max varchar(255),
  age_min varchar(255),
  age_unit varchar(255),
  age_unit_en varchar(255),
  code varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  is_deleted varchar(255) DEFAULT 'no',
  name varchar(255),
  org_code varchar(255),
  org_name varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS org_allergy_info (
  id bigint NOT NULL AUTO_INCREMENT,
  audit_status varchar(255),
  code varchar(255),
  ext_code varchar(255),
  is_deleted varchar(255) DEFAULT 'no',
  mapper_status varchar(255),
  name varchar(255),
  org_code varchar(255),
  org_name varchar(255),
  platform_allergy_code varchar(255),
  platform_allergy_name varchar(255),
  remarks varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS org_diagnosis (
  id bigint NOT NULL AUTO_INCREMENT,
  audit_status varchar(255),
  code varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  ext_code varchar(255),
  icd10_code varchar(255),
  is_deleted varchar(255) DEFAULT 'no',
  mapper_status varchar(255),
  name varchar(255),
  org_code varchar(255),
  org_disease_code varchar(255),
  org_name varchar(255),
  platform_diagnosis_code varchar(255),
  platform_diagnosis_ext_code varchar(255),
  platform_diagnosis_name varchar(255),
  remarks varchar(255),
  status varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS org_disease (
  id bigint NOT NULL AUTO_INCREMENT,
  audit_status varchar(255),
  code varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  ext_code varchar(255),
  mapper_status varchar(255),
  name varchar(255),
  org_code varchar(255),
  org_name varchar(255),
  platform_disease_code varchar(255),
  platform_disease_name varchar(255),
  remarks varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS org_human_class (
  id bigint NOT NULL AUTO_INCREMENT,
  audit_status varchar(255),
  code varchar(255),
  mapper_status varchar(255),
  name varchar(255),
  org_code varchar(255),
  org_name varchar(255),
  platform_class_code varchar(255),
  platform_class_name varchar(255),
  remarks varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS org_inspectionindicator_category (
  id bigint NOT NULL AUTO_INCREMENT,
  name varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS org_inspectionindicator (
  id bigint NOT NULL AUTO_INCREMENT,
  category varchar(255),
  code varchar(255),
  data_type varchar(255),
  max_value varchar(255),
  min_value varchar(255),
  name varchar(255),
  org_code varchar(255),
  range_operate varchar(255),
  range_value varchar(255),
  text_value varchar(255),
  unit varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS org_use_drug_frequency (
  id bigint NOT NULL AUTO_INCREMENT,
  abbreviation varchar(255),
  audit_status varchar(255),
  code varchar(255),
  coefficient varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  ext_code varchar(255),
  is_deleted varchar(255) DEFAULT 'no',
  mapper_status varchar(255),
  name varchar(255),
  org_code varchar(255),
  org_name varchar(255),
  platform_abbreviation varchar(255),
  platform_code varchar(255),
  platform_name varchar(255),
  remarks varchar(255),
  status varchar(255),
  sync_code varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS org_use_drug_route (
  id bigint NOT NULL AUTO_INCREMENT,
  abbreviation varchar(255),
  audit_status varchar(255),
  code varchar(255),
  coefficient varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  ext_code varchar(255),
  is_blood varchar(255),
  is_deleted varchar(255) DEFAULT 'no',
  mapper_status varchar(255),
  name varchar(255),
  org_code varchar(255),
  org_name varchar(255),
  platform_abbreviation varchar(255),
  platform_code varchar(255),
  platform_name varchar(255),
  remarks varchar(255),
  status varchar(255),
  sync_code varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_age_class (
  id bigint NOT NULL AUTO_INCREMENT,
  age_max varchar(255),
  age_min varchar(255),
  age_unit varchar(255),
  age_unit_en varchar(255),
  code varchar(255),
  name varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_allergy_info (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  name varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_diagnosis (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  ext_code varchar(255),
  icd10_code varchar(255),
  is_deleted varchar(255) DEFAULT 'no',
  leavel int,
  name varchar(255),
  original_code varchar(255),
  parent_node varchar(255),
  platform_disease_code varchar(255),
  self_node varchar(255),
  status varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  use_status varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_disease (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  is_deleted varchar(255) DEFAULT 'no',
  name varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_dosageform_info (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  name varchar(255),
  remarks varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_drug_atc (
  id bigint NOT NULL AUTO_INCREMENT,
  atc_code varchar(255),
  atc_grade varchar(255),
  classify_name varchar(255),
  classify_name_en varchar(255),
  parent_node varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_drug_base_info (
  id bigint NOT NULL AUTO_INCREMENT,
  sku_id varchar(255),
  platform_drug_code varchar(255),
  drug_standard_code varchar(255),
  drug_name varchar(255),
  medical_name varchar(255),
  approval_no varchar(255),
  drug_dosage_form varchar(255),
  drug_specifications varchar(255),
  package_specifications varchar(255),
  package_unit varchar(255),
  base_dose varchar(255),
  dose_unit varchar(255),
  package_num decimal(18,4),
  min_unit varchar(255),
  capacity_value varchar(255),
  capacity_unit varchar(255),
  drug_frequency varchar(255),
  drug_route varchar(255),
  single_dose varchar(255),
  enterprise_cn_name varchar(255),
  product_type varchar(255),
  nmpa_status varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  is_deleted varchar(255) DEFAULT 'no',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_drug_chemical_composition (
  id bigint NOT NULL AUTO_INCREMENT,
  atc_code varchar(255),
  cn_name varchar(255),
  code varchar(255),
  en_name varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_drug_ingredient (
  id bigint NOT NULL AUTO_INCREMENT,
  drug_standard_code varchar(255),
  ingredient varchar(255),
  ingredient_code varchar(255),
  is_deleted varchar(255) DEFAULT 'no',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_drug_menstruum_dic (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  drug_name varchar(255),
  menstruum_specifications varchar(255),
  specifications varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_drug_menstruum_info (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  drug_name varchar(255),
  drug_standard_code varchar(255),
  platform_drug_code varchar(255),
  is_deleted varchar(255) DEFAULT 'no',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_drugs_ext_info (
  id bigint NOT NULL AUTO_INCREMENT,
  drug_standard_code varchar(255),
  platform_drug_code varchar(255),
  drug_name varchar(255),
  is_base_drug varchar(255),
  is_menstruum varchar(255),
  is_anesthetic varchar(255),
  is_psychotropic varchar(255),
  drug_attr varchar(255),
  is_injection varchar(255),
  is_costly varchar(255),
  is_toxic varchar(255),
  is_biological varchar(255),
  is_precursor varchar(255),
  is_medicare_special varchar(255),
  is_monitor varchar(255),
  anti_type varchar(255),
  anti_level varchar(255),
  anti_flag varchar(255),
  attr_flag varchar(255),
  ddd decimal(18,4),
  ddd_unit varchar(255),
  pharmacology_class varchar(255),
  pharmacology_sub_class varchar(255),
  pharmacology_minor_class varchar(255),
  is_tna varchar(255),
  tna_type varchar(255),
  remarks varchar(255),
  drug_type varchar(255),
  prescription_drug_attr varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  is_deleted varchar(255) DEFAULT 'no',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_gestational_info (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  component varchar(255),
  component_code varchar(255),
  grade varchar(255),
  use_drug_route varchar(255),
  use_time varchar(255),
  use_time_suffix varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_human_class (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  name varchar(255),
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_lactation_info (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  component varchar(255),
  component_code varchar(255),
  component_en varchar(255),
  grade varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);
ALTER TABLE platform_lactation_info ADD COLUMN IF NOT EXISTS create_time datetime DEFAULT CURRENT_TIMESTAMP;

CREATE TABLE IF NOT EXISTS platform_unit_conversion_formula (
  id bigint NOT NULL AUTO_INCREMENT,
  common_units varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  create_user varchar(255),
  formula text,
  is_deleted varchar(255) DEFAULT 'no',
  remark varchar(255),
  ucf_name varchar(255),
  ucf_no varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_unit_dic (
  id bigint NOT NULL AUTO_INCREMENT,
  code varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  create_user varchar(255),
  is_deleted varchar(255) DEFAULT 'no',
  name varchar(255),
  name_cn varchar(255),
  remark varchar(255),
  type varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_use_drug_frequency (
  id bigint NOT NULL AUTO_INCREMENT,
  abbreviation varchar(255),
  code varchar(255),
  coefficient varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  is_deleted varchar(255) DEFAULT 'no',
  name varchar(255),
  remarks varchar(255),
  sync_code varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS platform_use_drug_route (
  id bigint NOT NULL AUTO_INCREMENT,
  abbreviation varchar(255),
  code varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  is_blood varchar(255),
  is_deleted varchar(255) DEFAULT 'no',
  name varchar(255),
  remarks varchar(255),
  sync_code varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS review_log (
  id bigint NOT NULL AUTO_INCREMENT,
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  is_deleted varchar(255) DEFAULT 'no',
  notes varchar(255),
  opera_module varchar(255),
  operator varchar(255),
  operator_id varchar(255),
  parent_id varchar(255),
  service_states varchar(255),
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS testrecord (
  id bigint NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS cdss_word (
  id bigint NOT NULL AUTO_INCREMENT,
  word_name varchar(255),
  organ_code varchar(255),
  organ_name varchar(255),
  word_status varchar(255),
  remark varchar(255),
  reason varchar(255),
  suggest_word varchar(255),
  icd_version_code varchar(255),
  icd_version_name varchar(255),
  icd_code varchar(255),
  icd_second_code varchar(255),
  subject_id varchar(255),
  subject_name varchar(255),
  up_time datetime,
  reporter_id bigint,
  reporter_name varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  is_delete varchar(255) DEFAULT '0',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS cdss_word_exception (
  id bigint NOT NULL AUTO_INCREMENT,
  word_name_id bigint,
  word_name varchar(255),
  organ_code varchar(255),
  organ_name varchar(255),
  exception_type varchar(255),
  exception_way varchar(255),
  fail_msg varchar(255),
  create_time datetime DEFAULT CURRENT_TIMESTAMP,
  update_time datetime DEFAULT CURRENT_TIMESTAMP,
  is_delete varchar(255) DEFAULT '0',
  PRIMARY KEY (id)
);
